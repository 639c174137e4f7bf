/*
 * Uploads a match screenshot in two steps: it first fetches the user's current match details, then
 * lets the user pick a gallery image, scales it down and posts it to the screenshot URL, and
 * finally reports the URL the server returns together with the match data. Control runs from
 * onCreate to uploaddetailsDataReceived, then from selectImage through onActivityResult,
 * onSelectFromGalleryResult, decodeFile and bitmapImage to SendHttpRequestTask. From there it goes
 * to uploadImageURLs and uploadimageurlDataReceived. The bitmap field b and the static pDialog are
 * shared between these steps, and the upload task reads b rather than taking it as a parameter.
 */
package com.elneren.futwager;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elneren.futwager.communication.CommunicationUrl;
import com.elneren.futwager.communication.Communicator;
import com.elneren.futwager.interfaces.WebServiceMethods;
import com.elneren.futwager.response.CommonStatus;
import com.elneren.futwager.response.PlayingMatchDetails;
import com.elneren.futwager.response.UploadImage;
import com.elneren.futwager.utils.Const;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ParseException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.ByteArrayBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

/** This screen will show the image upload details to user.
 * 
 *
 */

public class ImageUploadScreen extends WebServiceMethods {

	// declaring ProgressDialog
	public static ProgressDialog pDialog;

	/**
	 * Name of the preferences file that supplies USER_ID here and receives MATCH_RESULT_STATUS
	 * when the upload is confirmed.
	 */
	public static final String PREFS_LOGIN = "configurationlogin";
	int user_id;

	Button imageupload_Button;
	/**
	 * Set by decodeFile or onCaptureImageResult before bitmapImage runs, because the background
	 * task compresses this field when it sends the request.
	 */
	Bitmap b;
	
	/**
	 * Request codes that onActivityResult uses to route each returned result to its handler.
	 */
	int REQUEST_CAMERA = 0 , SELECT_FILE = 1;
	int prefMode = MODE_PRIVATE;
	/**
	 * These stay 0 until uploaddetailsDataReceived fills them, and uploadImageURLs sends them
	 * along with the image URL.
	 */
	int matchId,createrStatus,consoleType;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_uploadimage);
		setTitle(getString(R.string.upload_image_screen));

		// initialization
		imageupload_Button = (Button) findViewById(R.id.imageupload_button);
        SharedPreferences settings2 = getSharedPreferences(PREFS_LOGIN, prefMode );
        // Falls back to 0 when no USER_ID is stored. The value is used for the details request,
        // the creator comparison and the URL report.
        user_id = settings2.getInt("USER_ID", 0 );
        
		// load service
		pDialog = new ProgressDialog(this);
		// This dialog cannot be cancelled and blocks the screen until the upload details callback
		// hides it. As a result, matchId, createrStatus and consoleType are set before the user
		// can pick an image; when the details fail, the screen closes.
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);

		// Showing progress dialog before making http request
		pDialog.show();

		Communicator comm = new Communicator(this);
		// The reply arrives in uploaddetailsDataReceived, or in uploaddetailsDataReceivedError
		// when the request fails.
		comm.getUploadingdetails(user_id,getApplicationContext());
		
		//allow network connection from main thread
		StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
		.permitAll()
		.build();
		StrictMode.setThreadPolicy(policy);
		

		imageupload_Button.setOnClickListener(new View.OnClickListener() {

			

			public void onClick(View v) {
				
				selectImage();			
			}

		});
	

	}

	// ---------------- Disable Back Button ---------------------------------
	
	@Override
	public void onBackPressed() {
		// Back button is disabled on this screen
	}
	
	// ---------------------- On Destroy --------------------------------
	
	public void onDestroy() {
		
		super.onDestroy();

		// Dismiss the progress bar when application is closed
		hidePDialog();
	}
		
	
	/**
	 * Clearing the static reference makes any later call do nothing, so callbacks, error paths and
	 * onDestroy can each call this in any order.
	 */
	private void hidePDialog() {
		if (pDialog != null) {
			pDialog.dismiss();
			pDialog = null;
		}
	}
	
	// ------------------ Image Selection Dialog  -------------------------------
	
	private void selectImage() {
		
		// The labels also serve as keys for the click handler's equals checks, so renaming one
		// means changing the matching comparison.
		final CharSequence[] items = {"Choose from Library", "Cancel"};	
	    AlertDialog.Builder builder = new AlertDialog.Builder(this);
	     builder.setTitle( getResources().getString(R.string.lbl_upload_image) );
	     builder.setItems(items, new DialogInterface.OnClickListener() {
	         @Override
	         public void onClick(DialogInterface dialog, int item) {
	             if (items[item].equals("Choose from Library")) {
	                 Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
	                 intent.setType("image/*");
	                 // The picked image returns to onActivityResult with SELECT_FILE as its
	                 // request code.
	                 startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE);
	             } else if (items[item].equals("Cancel")) {
	                 dialog.dismiss();
	             }
	         }
	     });
	     builder.show();
	}
	
	// -------------- Activity Results Callback ------------------------------------
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	     super.onActivityResult(requestCode, resultCode, data);
	     // A cancelled pick leaves no state behind, because no progress dialog has been shown at
	     // this point.
	     if (resultCode == RESULT_OK) {
	         if (requestCode == SELECT_FILE)
	             onSelectFromGalleryResult(data);
	         else if (requestCode == REQUEST_CAMERA)
	             onCaptureImageResult(data);
	     }
	}

	// -------------- Capture Image Callback ------------------------------------
	
	@SuppressWarnings("deprecation")
	private void onCaptureImageResult(Intent data) {
	     // The camera result carries its bitmap in the "data" extra. It is stored in b before the
	     // upload starts.
	     b = (Bitmap) data.getExtras().get("data");
		 bitmapImage(b);
		 
	}

	/**
	 * Shows a fresh non-cancelable progress dialog and starts the async upload. The dialog stays
	 * up until uploadimageurlDataReceived or an error path hides it.
	 */
	private void bitmapImage(Bitmap thumbnail)
	{
		// load service
		pDialog = new ProgressDialog(this);
		pDialog.setMessage("Loading...");
		pDialog.setCancelable(false);

		// Showing progress dialog before making http request
		pDialog.show();
		
	    ByteArrayOutputStream baos = new ByteArrayOutputStream();
		thumbnail.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		
		String url = CommunicationUrl.SCREENSHOT_URL;
		// doInBackground runs off the main thread, and onPostExecute then runs on the main thread
		// with the response.
		new SendHttpRequestTask().execute(url);

	}

	// -------------- Gallery Image Callback ------------------------------------
	
	private void onSelectFromGalleryResult(Intent data) {
	    Uri selectedImageUri = data.getData();
		try {
		    String filePath = null;				    	     
            String filemanagerstring = selectedImageUri.getPath();

            // The MediaStore DATA column is preferred. When the lookup yields null, the URI's own
            // path is tried instead, and only if both are null is "Unknown path" shown.
            String selectedImagePath = getPath(selectedImageUri);
            
            if (selectedImagePath != null) {
                filePath = selectedImagePath;
            } else if (filemanagerstring != null) {
                filePath = filemanagerstring;
            } else {
                Toast.makeText(getApplicationContext(), "Unknown path",
                        Toast.LENGTH_LONG).show();             
	    		hidePDialog();
            }

            // Without a path, b is cleared and no upload is started.
            if (filePath != null) {
                decodeFile(filePath);
            } else {
                b = null;
            }
	        
			
		} catch (Exception e) {
            // Any exception thrown during the path lookup or decoding ends here, and no upload is
            // started.
            Toast.makeText(getApplicationContext(), "Internal error",
                    Toast.LENGTH_LONG).show();
	    	hidePDialog();
        }
		
	}
	
	/**
	 * Second step of the upload: it sends the server's image URL with the user id and the match
	 * fields, and the reply comes back through uploadimageurlDataReceived.
	 */
	public void uploadImageURLs(String url) {
		// load service
		Communicator comm = new Communicator(this);
		comm.uploadImageURL(user_id, matchId, createrStatus, consoleType, url ,getApplicationContext());		
	}
	
	// --------------------- Web Service Callback Responses ---------------------------

	public void uploaddetailsDataReceived(PlayingMatchDetails uploaddetailsObj) {
		
		hidePDialog();
		
		// "0" fills the match fields and "1" shows the server message and closes the screen. Any
		// other code leaves the fields at 0 and the screen open.
		if(uploaddetailsObj.getResult().getStc().equals("0"))
		{
			matchId = uploaddetailsObj.getMatchVO().getMatchId();
			// For example, if the match creator is 7 and the stored user is 7, the status is
			// CREATOR_STATUS_1. Any other creator id gives CREATOR_STATUS_2.
			if(uploaddetailsObj.getMatchVO().getCreatorUserId() == user_id)
			{
				createrStatus = Const.CREATOR_STATUS_1;
			}
			else
			{
				createrStatus = Const.CREATOR_STATUS_2;
			}
			consoleType = uploaddetailsObj.getMatchVO().getConsoleType();
		}
		else if(uploaddetailsObj.getResult().getStc().equals("1"))
		{
			// Without the match an upload would be recorded for match 0, so the screen closes.
			Toast.makeText(getApplicationContext(), uploaddetailsObj.getResult().getStd(), Toast.LENGTH_LONG).show();
			finish();
		}
		
	}

	@Override
	public void uploaddetailsDataReceivedError(String msg) {
		
		hidePDialog();
		Toast.makeText(getApplicationContext(), "connection problem", Toast.LENGTH_LONG).show();
		// Without match details there is nothing to attach an upload to, so the screen closes.
		finish();
	}

	@Override
	public void uploadimageurlDataReceived(CommonStatus uploadimageurlObj) {
		
		hidePDialog();
		
		// On "1" the user stays here and can pick another image. Other codes only hide the dialog.
		if(uploadimageurlObj.getStc().equals("0"))
		{
			showActivityDialog();
		}
		else if(uploadimageurlObj.getStc().equals("1"))
		{
			Toast.makeText(getApplicationContext(), uploadimageurlObj.getStd(), Toast.LENGTH_LONG).show();
		}
		
	}
	
	// ------------- Final screen Dialog Message ----------------------------------------------
	
	private void showActivityDialog() {
		// Builds a confirmation dialog that cannot be cancelled, so its OK button is the only way
		// to leave the screen after a successful upload.
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);		
		dialog.setContentView(R.layout.activity_info_dialog);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		

		TextView value = (TextView) dialog
				.findViewById(R.id.info_textview);
		value.setText(R.string.lbl_status_upload_image);

		Button dialogButton = (Button) dialog.findViewById(R.id.ok_button);
		dialogButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
					System.out.println("MATCH_RESULT_CODE_4");
					SharedPreferences settings2 = getSharedPreferences(PREFS_LOGIN, prefMode );
					SharedPreferences.Editor editor2 = settings2.edit();
					// Records MATCH_RESULT_STATUS_0 in the shared login preferences before the
					// screen finishes. commit writes the value synchronously.
					editor2.putInt("MATCH_RESULT_STATUS", Const.MATCH_RESULT_STATUS_0);
					editor2.commit();
					
				    dialog.dismiss();	
					finish();		
										
			}
		});
		dialog.show();
	}
	
	
	@Override
	public void uploadimageurlDataReceivedError(String msg) {

		// A failed URL report only hides the dialog, leaving the user on the screen to try again.
		hidePDialog();
		
	}

	// --------------------- Get Path For URI Callback ---------------------------
	
	@SuppressWarnings("deprecation")
	public String getPath(Uri uri) {
	    // Looks up the file path in the DATA column of the first row the URI resolves to. A null
	    // cursor gives null, which sends the caller to its fallback.
	    String[] projection = { MediaStore.Images.Media.DATA };
	    Cursor cursor = managedQuery(uri, projection, null, null, null);
	    if (cursor != null) {
	        int column_index = cursor
	                .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
	        cursor.moveToFirst();
	        return cursor.getString(column_index);
	    }
	    return null;
	}
	
	// ------------------- Decode File For Specific Size ------------------------------------
	
	public void decodeFile(String filePath) {
	    // Decode image size
	    BitmapFactory.Options o = new BitmapFactory.Options();
	    // This bounds-only pass fills outWidth and outHeight without decoding any pixels.
	    o.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(filePath, o);
	    
	    // The new size we want to scale to
	    final int REQUIRED_SIZE = 400;

	    // Find the correct scale value. It should be the power of 2.
	    int width_tmp = o.outWidth, height_tmp = o.outHeight;
	    // The scale doubles while both sides would still be at least 400 after halving again. For
	    // 1600x1200 at scale 2, 1200/2/2 is 300, so the loop stops and decodes at about 800x600.
	    // Unknown sizes (-1) stop at scale 1.
	    int scale = 1;
	    while (true) {
	        if (width_tmp / scale / 2 < REQUIRED_SIZE
	           || height_tmp / scale / 2 < REQUIRED_SIZE) {
	            break;
	        }
	        scale *= 2;
	    }

	    BitmapFactory.Options o2 = new BitmapFactory.Options();
	    // inSampleSize decodes every scale-th pixel in each direction, which keeps memory down for
	    // large photos.
	    o2.inSampleSize = scale;
	    o2.inJustDecodeBounds = false;
	    b = BitmapFactory.decodeFile(filePath, o2);
		System.out.println("*****" + b);

	    bitmapImage(b);
	}
	
	// ---------------------- Upload Image To Server  Using Async  ------------------------------------
    private class SendHttpRequestTask extends AsyncTask<String, Void,  HttpResponse> {	    	
    	/**
    	 * Stays null when the request throws. onPostExecute then fails on getEntity and reaches
    	 * its general catch.
    	 */
    	HttpResponse imageresponse;
	    @Override
	    protected HttpResponse doInBackground(String... params) {
	     	String url = params[0];
	     	Calendar calendar = Calendar.getInstance();
	     	// The upload file name is built from the current time to the second: day, full month
	     	// name, year, hours, minutes and seconds.
	     	SimpleDateFormat sdf = new SimpleDateFormat("ddMMMMyyyyHHmmss");
	     	String strDate = sdf.format(calendar.getTime());
	     	
	    	try{
	    		
		 		System.out.println("1*****************");
		    	  
		    	ByteArrayOutputStream baos = new ByteArrayOutputStream();
		    	b.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	
		    	HttpClient httpClient = new DefaultHttpClient();
		    	HttpPost httpPost = new HttpPost(url);    
		    	MultipartEntity multiPart = new MultipartEntity();
		    	
		    	// The server receives the JPEG bytes as the multipart part "file", named with the
		    	// timestamp.
		    	multiPart.addPart("file", new ByteArrayBody(baos.toByteArray(),strDate+".jpeg"));
	
		    	httpPost.setEntity(multiPart);
		    	imageresponse = httpClient.execute(httpPost); 	
	
	    	}catch(Exception t){
	    		hidePDialog();
	    		t.printStackTrace();
	    		// toasts must be shown from the UI thread
	    		runOnUiThread(new Runnable() {
	    			public void run() {
	    				Toast.makeText(ImageUploadScreen.this, "connection problem", Toast.LENGTH_LONG).show();
	    			}
	    		});
				System.out.println("2*****************");	
	    	}
			return imageresponse;
			
	    }

		@Override
		protected void onPostExecute(HttpResponse data) throws NullPointerException {
				
			HttpEntity resEntity = null;
			String responseStr = null;
			
			try{			    
				 
			    resEntity = data.getEntity();  	 
			    // Reads the whole response body into a string, which is then parsed as JSON.
			    responseStr = EntityUtils.toString(resEntity); 
			    System.out.println(responseStr+"*****************");
			    
			    // A ParseException only hides the dialog. Any other exception, including a null
			    // response or failed JSON handling, also shows "connection problem".
			    responsePaser(responseStr);			    
			} catch (ParseException e) {
				hidePDialog();
			} catch (Exception e) {
				hidePDialog();
				Toast.makeText(ImageUploadScreen.this, "connection problem", Toast.LENGTH_LONG).show();

			}
			
		}
		
		/**
		 * Gson maps the reply onto UploadImage, and its url starts the second request while the
		 * progress dialog stays visible.
		 */
		private void responsePaser(String response)
		{			
			
			UploadImage Obj = new UploadImage();
			Gson gson = new GsonBuilder().create();
			Obj = gson.fromJson(response.toString(), UploadImage.class);
		
			Obj.getUrl();
			
			uploadImageURLs(Obj.getUrl());
			
			System.out.println("*****************"+Obj.getUrl());
		}
 	
    }
    
	
}
