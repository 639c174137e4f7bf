/*
 * Replacement for the outside coin service (player card information) that can't be had here.
 * It is served by the backend replacement's HTTP server under PATH.
 */
package coinservice;

import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.util.Map;

import backend.Backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class CoinService {

	public static final String PATH = "/coinservice/api/v1/";

	/** The player cards, read relative to the working directory (the project root). */
	static final String PLAYERS = "stubs/coinservice/players.json";

	/** The one key pair issued: public key to private key. */
	static final String PUBLIC_KEY = "YOUR_PUBLIC_API_KEY", PRIVATE_KEY = "YOUR_PRIVATE_API_KEY";

	public static void register(final Backend b) {
		b.route(PATH, call -> {
			// Card pictures: one placeholder for every image of the data file.
			if (call.path.length() > PATH.length())
				return Files.readAllBytes(Paths.get("src/main/res/drawable/ic_launcher.png"));
			Map<String, String> q = call.query;
			if (!PUBLIC_KEY.equals(q.get("api_key")))
				return error("Unknown api_key");
			// The hash is the lower-case hex MD5 of api_key + timestamp + private key.
			if (!md5(PUBLIC_KEY + q.get("timestamp") + PRIVATE_KEY).equals(q.get("hash")))
				return error("Wrong hash");
			if (!"PlayerInformation".equals(q.get("method")))
				return error("Unknown method");
			String name = String.valueOf(q.get("player_name")).toLowerCase();
			int limit = q.get("limit") == null ? 10 : Integer.parseInt(q.get("limit"));
			String base = "http://127.0.0.1:" + b.port() + PATH;
			JsonArray players = new JsonArray();
			for (JsonElement e : JsonParser.parseString(new String(Files.readAllBytes(Paths.get(PLAYERS)), "UTF-8"))
					.getAsJsonArray()) {
				JsonObject p = e.getAsJsonObject().deepCopy();
				if (players.size() < limit && p.get("console").getAsString().equals(q.get("console"))
						&& p.get("name").getAsString().toLowerCase().contains(name)) {
					JsonObject image = p.getAsJsonObject("image");
					for (String k : new java.util.ArrayList<String>(image.keySet()))
						image.addProperty(k, base + image.get(k).getAsString());
					players.add(p);
				}
			}
			JsonObject o = new JsonObject();
			o.add("players", players);
			return o;
		});
	}

	private static JsonObject error(String message) {
		JsonObject o = new JsonObject();
		o.addProperty("error", message);
		return o;
	}

	static String md5(String s) throws Exception {
		byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
		return String.format("%032x", new BigInteger(1, d));
	}
}
