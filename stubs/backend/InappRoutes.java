package backend;

import java.util.ArrayList;
import java.util.List;

import backend.Store.Console;

import com.google.gson.JsonObject;

/**
 * The backend replacement's in-app credit packs and credit refills. The packs come from
 * packs.tsv next to this file (see Backend.table).
 */
class InappRoutes {

	static void register(final Backend b) {
		final Store s = b.store;
		final List<JsonObject> packs = packs();

		b.route("users/productIdentifier", call -> {
			JsonObject o = Backend.wrapped("0", "Success");
			o.add("creditAmountVOList", Backend.json(packs));
			return o;
		});

		b.route("users/addCredictedAmount", call -> {
			JsonObject pack = null;
			for (JsonObject p : packs)
				if (p.get("androidPrdctIdntfr").getAsString().equals(call.str("productIdentifier")))
					pack = p;
			if (pack == null)
				return Backend.wrapped("1", "Unknown credit pack");
			int type = call.num("consoleType");
			Console console = s.console(call.userId, type);
			if (console == null)
				return Backend.wrapped("1", "No console of this type");
			int added = pack.get(type <= 2 ? "xboxCreditValue" : "psCreditValue").getAsInt();
			console.credits += added;
			return Backend.wrapped("0", added + " credits added");
		});
	}

	private static List<JsonObject> packs() {
		List<JsonObject> list = new ArrayList<JsonObject>();
		for (String[] f : Backend.table("packs.tsv")) {
			JsonObject p = new JsonObject();
			p.addProperty("creditAmountId", Long.parseLong(f[0]));
			p.addProperty("creditAmount", Double.parseDouble(f[1]));
			p.addProperty("xboxCreditValue", Long.parseLong(f[2]));
			p.addProperty("psCreditValue", Long.parseLong(f[3]));
			p.addProperty("androidPrdctIdntfr", f[4]);
			p.addProperty("imageId", f[5]);
			list.add(p);
		}
		return list;
	}
}
