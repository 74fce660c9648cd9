// Stands in for the app's backend: the logic of its 19 API endpoints, written from the app's callers
// (api/APIInterface.kt, api/utils/APIBodyUtils.kt, api/model/*). Every answer is computed from the DataStore.
package backend;

import static backend.DataStore.bool;
import static backend.DataStore.dbl;
import static backend.DataStore.normalizePhone;
import static backend.DataStore.num;
import static backend.DataStore.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import saman.zamani.persiandate.PersianDate;
import saman.zamani.persiandate.PersianDateFormat;

/** One method per endpoint; each returns the APIResponse envelope to send. */
final class Endpoints {

    static final long CODE_LIFETIME_MS = 150_000;

    private final DataStore db;
    private final String imageBase; // "http://127.0.0.1:PORT/"
    private final SecureRandom random = new SecureRandom();

    Endpoints(DataStore db, String imageBase) {
        this.db = db;
        this.imageBase = imageBase;
    }

    /** The APIResponse envelope: isSuccess, code, message, extras (all four always present). */
    static JsonObject envelope(boolean success, int code, String message, JsonElement extras) {
        JsonObject o = new JsonObject();
        o.addProperty("isSuccess", success);
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("extras", extras == null ? JsonNull.INSTANCE : extras);
        return o;
    }

    static JsonObject ok(JsonElement extras) { return envelope(true, 200, "عملیات با موفقیت انجام شد", extras); }
    static JsonObject ok(String message, JsonElement extras) { return envelope(true, 200, message, extras); }
    static JsonObject fail(int code, String message) { return envelope(false, code, message, null); }

    synchronized JsonObject handle(String path, JsonObject req) {
        // Every body but user/signup carries a key and its token.
        if (!path.equals("user/signup") && !Crypto.validKeyToken(str(req, "key"), str(req, "token")))
            return fail(401, "درخواست نامعتبر است (کلید امنیتی نادرست)");
        switch (path) {
            case "usage": return usage(req);
            case "user/signin": return signIn(req);
            case "user/authcode": return authCode(req);
            case "user/signup": return signUp(req);
        }
        JsonObject c = db.customer(str(req, "moshtariNo"));
        if (c == null) return fail(404, "مشتری با این کد یافت نشد");
        if (bool(c, "banned") || !bool(c, "active")) return fail(403, "حساب کاربری شما مسدود شده است");
        switch (path) {
            case "home": return home(c, req);
            case "category/master": return ok(masterCategories());
            case "category/child/detail": return childDetail(req);
            case "product": return product(c, req);
            case "product/more": return moreProducts(req);
            case "search": return search(req);
            case "basket/check": return basketCheck(c, req);
            case "basket/submit": return basketSubmit(c, req);
            case "purchase-history": return purchaseHistory(c);
            case "cheques": return cheques(c);
            case "factors": return factors(c);
            case "messages": return messages(c);
            case "contactus": return contactUs();
            case "user/information": return information(c);
            case "edit": return edit(c, req);
            default: return fail(404, "سرویس درخواستی وجود ندارد");
        }
    }

    // ---------------------------------------------------------------- start-up and login

    private JsonObject usage(JsonObject req) {
        JsonObject c = db.customer(str(req, "moshtariNo"));
        if (c == null) return fail(404, "مشتری با این کد یافت نشد");
        String device = str(req, "deviceId");
        boolean deviceBanned = contains(db.array("bannedDevices"), device) || contains(c.getAsJsonArray("bannedDevices"), device);
        JsonObject usage = new JsonObject();
        usage.addProperty("isBanned", bool(c, "banned"));
        usage.addProperty("isDeviceBanned", deviceBanned);
        JsonObject app = db.app();
        long version = num(req, "versionCode");
        if (version < num(app, "latestVersionCode")) {
            JsonObject update = new JsonObject();
            update.addProperty("link", str(app, "link"));
            update.addProperty("detail", str(app, "detail"));
            update.addProperty("isForce", version < num(app, "minimumVersionCode"));
            update.addProperty("note", str(app, "note"));
            update.addProperty("httpsRequire", bool(app, "httpsRequire"));
            usage.add("updateData", update);
        } else {
            usage.add("updateData", JsonNull.INSTANCE);
        }
        if (bool(c, "banned")) return envelope(false, 403, "حساب کاربری شما مسدود شده است", usage);
        return ok(usage);
    }

    private JsonObject signIn(JsonObject req) {
        JsonObject c = db.customer(str(req, "moshtariNo"));
        String phone = normalizePhone(str(req, "phone"));
        if (c == null || !normalizePhone(str(c, "phone")).equals(phone))
            return fail(404, "کد مشتری یا شماره همراه صحیح نیست");
        if (bool(c, "banned") || !bool(c, "active")) return fail(403, "حساب کاربری شما مسدود شده است");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        JsonObject sms = new JsonObject();
        sms.addProperty("moshtariNo", str(c, "moshtariNo"));
        sms.addProperty("phone", phone);
        sms.addProperty("code", code);
        sms.addProperty("expiresAt", System.currentTimeMillis() + CODE_LIFETIME_MS);
        sms.addProperty("used", false);
        db.outbox.add(sms);
        // The "SMS": a run reads the code here (tests through BackendServer.lastCodeFor).
        System.out.println("backend: SMS to " + phone + ": login code " + code);
        return ok("کد ورود به شماره " + phone + " ارسال شد", null);
    }

    private JsonObject authCode(JsonObject req) {
        JsonObject c = db.customer(str(req, "moshtariNo"));
        String phone = normalizePhone(str(req, "phone"));
        if (c == null || !normalizePhone(str(c, "phone")).equals(phone))
            return fail(404, "کد مشتری یا شماره همراه صحیح نیست");
        JsonObject sms = null;
        for (JsonObject s : db.outbox)
            if (str(s, "moshtariNo").equals(str(c, "moshtariNo")) && str(s, "phone").equals(phone)) sms = s;
        if (sms == null) return fail(404, "ابتدا درخواست کد ورود دهید");
        if (bool(sms, "used") || num(sms, "expiresAt") < System.currentTimeMillis())
            return fail(410, "کد ورود منقضی شده است، دوباره درخواست دهید");
        if (!str(sms, "code").equals(str(req, "authCode").trim())) return fail(400, "کد وارد شده صحیح نیست");
        sms.addProperty("used", true);
        JsonObject device = new JsonObject();
        device.addProperty("moshtariNo", str(c, "moshtariNo"));
        for (String f : new String[]{"deviceId", "deviceDetail", "localId", "inviter"}) device.addProperty(f, str(req, f));
        device.addProperty("time", System.currentTimeMillis());
        db.devices.add(device);
        JsonObject m = new JsonObject();
        m.addProperty("MoshtariNo", str(c, "moshtariNo"));
        m.addProperty("MoshtariSN", str(c, "moshtariSn"));
        m.addProperty("MoshtariDS", str(c, "name"));
        m.addProperty("VahedeTejariDS", str(c, "businessUnit"));
        m.addProperty("Tel", str(c, "tel"));
        m.addProperty("mobilephone", str(c, "phone"));
        m.addProperty("Address", str(c, "address"));
        m.addProperty("tejariname", str(c, "tejariName"));
        m.addProperty("codeposti", str(c, "postalCode"));
        m.addProperty("codemeli", str(c, "nationalCode"));
        m.addProperty("cityds", str(c, "city"));
        return ok(m);
    }

    private JsonObject signUp(JsonObject req) {
        String name = str(req, "name").trim(), family = str(req, "family").trim();
        String phone = normalizePhone(str(req, "phone"));
        if (name.length() < 2 || family.length() < 2) return fail(400, "نام و نام خانوادگی را کامل وارد کنید");
        if (!phone.matches("09[0-9]{9}")) return fail(400, "شماره همراه معتبر نیست");
        for (JsonObject c : db.objects("customers"))
            if (normalizePhone(str(c, "phone")).equals(phone)) return fail(409, "این شماره همراه قبلا ثبت شده است");
        for (JsonObject s : db.signups)
            if (str(s, "phone").equals(phone)) return fail(409, "درخواست شما قبلا ثبت شده است و در حال بررسی است");
        JsonObject s = req.deepCopy();
        s.addProperty("phone", phone);
        String id = "REQ-" + (1000 + db.signups.size() + 1);
        s.addProperty("requestId", id);
        s.addProperty("status", "pending");
        db.signups.add(s);
        return ok("اطلاعات شما ثبت شد", new JsonPrimitive(id));
    }

    // ---------------------------------------------------------------- catalogue

    private JsonObject home(JsonObject c, JsonObject req) {
        JsonObject h = new JsonObject();
        JsonArray sliders = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonObject s : db.objects("sliders")) {
            LocalDate start = LocalDate.parse(str(s, "start")), end = LocalDate.parse(str(s, "end"));
            if (!bool(s, "active") || today.isBefore(start) || today.isAfter(end)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("title", str(s, "title"));
            o.addProperty("message", str(s, "message"));
            o.addProperty("photo", imageUrl(str(s, "photo")));
            o.add("link", s.get("link") == null ? JsonNull.INSTANCE : s.get("link"));
            o.addProperty("left_day", ChronoUnit.DAYS.between(today, end));
            o.addProperty("is_active", true);
            sliders.add(o);
        }
        h.add("sliders", sliders);
        // Five per section: the app shows a sixth "more" card after exactly five items.
        h.add("wonders", limit(wonders(), 5));
        JsonArray newest = new JsonArray(), top = new JsonArray();
        for (JsonObject p : newestProducts()) newest.add(shortItem(p));
        for (JsonObject p : topSellingProducts()) top.add(shortItem(p));
        h.add("newest", limit(newest, 5));
        h.add("topSells", limit(top, 5));
        JsonArray cats = masterCategories();
        JsonObject all = db.root.getAsJsonObject("allCategoriesTile");
        if (all != null) cats.add(master(all, new JsonArray()));
        h.add("categories", cats);
        JsonArray banners = new JsonArray();
        for (JsonElement b : db.array("banners")) banners.add(imageUrl(b.getAsString()));
        h.add("banners", banners);
        long mId = num(req, "mId");
        int newMessages = 0;
        for (JsonObject m : customerMessages(c)) if (num(m, "id") > mId) newMessages++;
        h.addProperty("newMessage", newMessages);
        return ok(h);
    }

    private JsonArray masterCategories() {
        JsonArray list = new JsonArray();
        for (JsonObject m : db.objects("masterCategories")) {
            JsonArray children = new JsonArray();
            for (JsonElement e : m.getAsJsonArray("children")) {
                JsonObject ch = e.getAsJsonObject(), o = new JsonObject();
                o.addProperty("categorySn", str(ch, "sn"));
                o.addProperty("categoryDs", str(ch, "name"));
                o.addProperty("categoryNo", str(ch, "no"));
                children.add(o);
            }
            list.add(master(m, children));
        }
        return list;
    }

    private static JsonObject master(JsonObject m, JsonArray children) {
        JsonObject o = new JsonObject();
        o.addProperty("masterSn", str(m, "sn"));
        o.addProperty("masterDs", str(m, "name"));
        o.addProperty("masterNo", str(m, "no"));
        o.add("masterChild", children);
        return o;
    }

    private JsonObject childDetail(JsonObject req) {
        String sn = str(req, "childSn").trim();
        List<String> childSns = new ArrayList<>();
        for (JsonObject m : db.objects("masterCategories"))
            for (JsonElement e : m.getAsJsonArray("children")) {
                String child = str(e.getAsJsonObject(), "sn");
                if (sn.equals(str(m, "sn")) || sn.equals(child)) childSns.add(child);
            }
        if (childSns.isEmpty()) return fail(404, "دسته بندی یافت نشد");
        JsonArray list = new JsonArray();
        for (JsonObject p : activeProducts()) if (childSns.contains(str(p, "category"))) list.add(listItem(p));
        return ok(list);
    }

    private JsonObject product(JsonObject c, JsonObject req) {
        JsonObject p = db.product(str(req, "product"));
        if (p == null || !bool(p, "active")) return fail(404, "کالا یافت نشد");
        JsonObject o = listItem(p);
        JsonArray discounts = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject(), od = new JsonObject();
            for (String f : new String[]{"atLeast", "atMost", "discount", "discountType", "prizeCoefficient", "prizeAmount", "templateType"})
                od.addProperty(f, str(d, f));
            discounts.add(od);
        }
        if (discounts.size() > 0) o.add("discounts", discounts); // none: absent, as the app hides the card on null
        JsonArray tags = p.has("tags") ? p.getAsJsonArray("tags").deepCopy() : new JsonArray();
        o.add("tags", tags);
        o.addProperty("minimumCount", String.valueOf(num(p, "minimumCount")));
        o.addProperty("maximumCount", String.valueOf(maxOrderable(p)));
        o.addProperty("inPackage", str(p, "inPackage"));
        o.addProperty("isAdmin", bool(c, "admin"));
        JsonArray list = new JsonArray();
        list.add(o);
        return ok(list);
    }

    private JsonObject moreProducts(JsonObject req) {
        List<JsonObject> products;
        switch (str(req, "productSn")) {
            case "0": products = wonderProducts(); break;
            case "1": products = topSellingProducts(); break;
            case "2": products = newestProducts(); break;
            default: return fail(404, "فهرست درخواستی وجود ندارد");
        }
        JsonArray list = new JsonArray();
        for (JsonObject p : products) list.add(listItem(p));
        return ok(list);
    }

    private JsonObject search(JsonObject req) {
        String q = str(req, "require").trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return fail(400, "لطفا عبارت مورد نظر را وارد کنید");
        JsonArray list = new JsonArray();
        for (JsonObject p : activeProducts()) {
            String hay = String.join("\n", str(p, "name"), str(p, "no"), str(p, "supplier"), str(p, "barcode"),
                    p.has("tags") ? p.getAsJsonArray("tags").toString() : "").toLowerCase(Locale.ROOT);
            if (hay.contains(q)) list.add(listItem(p));
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- basket and orders

    private JsonObject basketCheck(JsonObject c, JsonObject req) {
        JsonElement b = req.get("basket");
        if (b != null && b.isJsonPrimitive()) b = JsonParser.parseString(b.getAsString());
        JsonArray basket = b != null && b.isJsonArray() ? b.getAsJsonArray() : new JsonArray();
        if (basket.size() == 0) return checkProblem("سبد خرید شما خالی است");
        JsonArray rows = new JsonArray(), items = new JsonArray();
        for (JsonElement e : basket) {
            JsonObject line = e.getAsJsonObject();
            JsonObject p = db.product(str(line, "KalaNo"));
            if (p == null || !bool(p, "active")) return checkProblem("کالای " + str(line, "KalaNo") + " یافت نشد");
            String name = str(p, "name");
            long count = num(line, "Tedad"), min = Math.max(1, num(p, "minimumCount"));
            if (!available(p)) return checkProblem("کالای «" + name + "» موجود نیست");
            if (count < min) return checkProblem("حداقل سفارش «" + name + "» " + min + " عدد است");
            if (count % min != 0) return checkProblem("تعداد «" + name + "» باید مضربی از " + min + " باشد");
            if (count > num(p, "maximumCount") * min) return checkProblem("تعداد «" + name + "» بیش از حد مجاز است");
            if (count > num(p, "stock")) return checkProblem("موجودی «" + name + "» کافی نیست (موجودی: " + num(p, "stock") + ")");
            long unit = num(p, "price"), price = unit * count;
            long discount = price * num(p, "percentDiscount") / 100;
            String moreInfo = "-";
            JsonObject bracket = bracketFor(p, count);
            if (bracket != null) {
                long d = num(bracket, "discount");
                discount += "مبلغی".equals(str(bracket, "discountType")) ? d * count : price * d / 100;
                long coefficient = num(bracket, "prizeCoefficient");
                if (coefficient > 0 && num(bracket, "prizeAmount") > 0)
                    moreInfo = "جایزه: " + (count / coefficient) * num(bracket, "prizeAmount") + " عدد";
            }
            discount = Math.min(discount, price);
            JsonObject row = new JsonObject();
            row.addProperty("productNo", str(p, "no"));
            row.addProperty("productDs", name);
            row.addProperty("price", price);
            row.addProperty("discount", discount);
            row.addProperty("payable", price - discount);
            row.addProperty("moreInfo", moreInfo);
            rows.add(row);
            JsonObject item = row.deepCopy();
            item.addProperty("count", count);
            items.add(item);
        }
        long sn = db.nextCounter("nextBasketSn");
        JsonObject stored = new JsonObject();
        stored.addProperty("basketSn", sn);
        stored.addProperty("customer", str(c, "moshtariNo"));
        stored.add("items", items);
        stored.addProperty("status", "pending");
        db.baskets.add(stored);
        JsonObject m = new JsonObject();
        m.addProperty("basketSn", (double) sn);
        m.add("basket", rows);
        m.add("message", JsonNull.INSTANCE);
        return ok(m);
    }

    /** A basket problem: isSuccess with a message and no basketSn (the app toasts the message). */
    private static JsonObject checkProblem(String message) {
        JsonObject m = new JsonObject();
        m.add("basketSn", JsonNull.INSTANCE);
        m.add("basket", JsonNull.INSTANCE);
        m.addProperty("message", message);
        return ok(message, m);
    }

    private JsonObject basketSubmit(JsonObject c, JsonObject req) {
        long sn = (long) dbl(req, "basketSn");
        JsonObject basket = db.basket(sn);
        if (basket == null || !str(basket, "customer").equals(str(c, "moshtariNo")))
            return fail(404, "سبد خرید یافت نشد، دوباره سبد را بررسی کنید");
        if (!"pending".equals(str(basket, "status"))) return fail(409, "این سبد خرید قبلا ثبت شده است");
        for (JsonElement e : basket.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), p = db.product(str(it, "productNo"));
            if (p == null || num(it, "count") > num(p, "stock"))
                return fail(409, "موجودی «" + (p == null ? str(it, "productNo") : str(p, "name")) + "» کافی نیست");
        }
        for (JsonElement e : basket.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject(), p = db.product(str(it, "productNo"));
            p.addProperty("stock", num(p, "stock") - num(it, "count"));
        }
        basket.addProperty("status", "submitted");
        long factorNo = db.nextCounter("nextFactorNo");
        String tracking = "TRK-" + factorNo;
        JsonObject order = new JsonObject();
        order.addProperty("customer", str(c, "moshtariNo"));
        order.addProperty("factorNo", String.valueOf(factorNo));
        order.addProperty("trackingCode", tracking);
        order.addProperty("basketSn", sn);
        order.addProperty("factorDs", "پیش فاکتور فروش");
        order.addProperty("type", "سفارش آنلاین");
        order.addProperty("status", "در انتظار تایید");
        order.addProperty("requestDate", jalali(false));
        for (String f : new String[]{"preInvoiceDate", "issueDate", "distributionDate", "exitDate", "distributor", "receiptTime"})
            order.addProperty(f, "-");
        order.addProperty("paid", 0);
        order.addProperty("checkOutTime", num(req, "checkOutTime"));
        order.addProperty("description", str(req, "description"));
        order.add("items", basket.getAsJsonArray("items").deepCopy());
        db.array("orders").add(order);
        db.submittedOrders.add(order);
        return ok("سفارش شما با کد پیگیری " + tracking + " ثبت شد", new JsonPrimitive(tracking));
    }

    private JsonObject purchaseHistory(JsonObject c) {
        JsonArray list = new JsonArray();
        List<JsonObject> orders = customerOrders(c);
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i), t = totals(o), r = new JsonObject();
            for (String f : new String[]{"factorDs", "factorNo", "status", "type", "requestDate", "preInvoiceDate", "issueDate",
                    "distributionDate", "exitDate", "distributor"}) r.addProperty(f, str(o, f));
            r.addProperty("itemCount", String.valueOf(o.getAsJsonArray("items").size()));
            r.addProperty("payable", String.valueOf(num(t, "payable")));
            r.addProperty("totalDiscount", String.valueOf(num(t, "discount")));
            list.add(r);
        }
        return ok(list);
    }

    private JsonObject factors(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonObject o : customerOrders(c)) {
            JsonObject t = totals(o);
            long debt = num(t, "payable") - num(o, "paid");
            if (debt <= 0) continue;
            JsonObject r = new JsonObject();
            r.addProperty("factorNo", str(o, "factorNo"));
            r.addProperty("requestDate", str(o, "requestDate"));
            r.addProperty("issueDate", str(o, "issueDate"));
            r.addProperty("totalPrice", String.valueOf(num(t, "price")));
            r.addProperty("totalDiscount", String.valueOf(num(t, "discount")));
            r.addProperty("payable", String.valueOf(num(t, "payable")));
            r.addProperty("status", num(o, "paid") == 0 ? "تسویه نشده" : "تسویه ناقص");
            r.addProperty("debt", String.valueOf(debt));
            r.addProperty("receiptTime", str(o, "receiptTime"));
            list.add(r);
        }
        return ok(list);
    }

    // ---------------------------------------------------------------- per-customer pages

    private JsonObject cheques(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonObject q : db.objects("cheques")) {
            if (!str(q, "customer").equals(str(c, "moshtariNo"))) continue;
            JsonObject o = new JsonObject();
            for (String f : new String[]{"bankName", "chequeDate", "chequeNumber", "price", "dueDate", "status"}) o.addProperty(f, str(q, f));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject messages(JsonObject c) {
        JsonArray list = new JsonArray();
        for (JsonObject m : customerMessages(c)) {
            JsonObject o = new JsonObject();
            o.addProperty("id", num(m, "id"));
            o.addProperty("title", str(m, "title"));
            o.addProperty("message", str(m, "message"));
            o.addProperty("created_by", str(m, "createdBy"));
            o.addProperty("created_at", str(m, "createdAt"));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject contactUs() {
        JsonArray list = new JsonArray();
        for (JsonObject t : db.objects("contacts")) {
            JsonObject o = new JsonObject();
            for (String f : new String[]{"title", "tell", "email", "operator", "desc"}) o.addProperty(f, str(t, f));
            list.add(o);
        }
        return ok(list);
    }

    private JsonObject information(JsonObject c) {
        JsonObject o = new JsonObject();
        o.addProperty("userNo", str(c, "moshtariNo"));
        o.addProperty("userDs", str(c, "name"));
        o.addProperty("userType", str(c, "userType"));
        o.addProperty("businessUnit", str(c, "businessUnit"));
        o.addProperty("tell", str(c, "tel"));
        o.addProperty("mobile", str(c, "phone"));
        for (String f : new String[]{"address", "brand", "postalCode", "nationalCode", "typeOfOwnership", "state", "city", "area", "guilds"})
            o.addProperty(f, str(c, f).isEmpty() ? null : str(c, f)); // not on record: null, which the page shows as such
        o.addProperty("longitude", dbl(c, "longitude"));
        o.addProperty("latitude", dbl(c, "latitude"));
        long debt = 0;
        for (JsonObject order : customerOrders(c)) debt += Math.max(0, num(totals(order), "payable") - num(order, "paid"));
        JsonObject credits = new JsonObject();
        credits.addProperty("status", str(c, "creditStatus"));
        credits.addProperty("creditBalance", String.valueOf(Math.max(0, num(c, "creditLimit") - debt)));
        o.add("credits", credits);
        o.addProperty("isActive", bool(c, "active"));
        o.addProperty("isAzadeh", bool(c, "azadeh"));
        o.addProperty("isAdmin", bool(c, "admin"));
        return ok(o);
    }

    private JsonObject edit(JsonObject c, JsonObject req) {
        if (num(req, "mode") != 1) return envelope(false, 1010, "نوع ویرایش پشتیبانی نمی شود", null);
        if (!bool(c, "allowEdit")) return envelope(false, 1008, "شما مجاز به ویرایش نمی باشید", null);
        for (JsonObject e : db.objects("editRequests"))
            if (str(e, "customer").equals(str(c, "moshtariNo")) && num(e, "mode") == 1 && "pending".equals(str(e, "status")))
                return envelope(false, 1009, "این درخواست از قبل وجود دارد", null);
        String current = str(c, "nationalCode"), last = str(req, "lastValue"), value = str(req, "newValue").trim();
        boolean lastMatches = current.isEmpty() ? (last.equals("-1") || last.isEmpty()) : current.equals(last);
        if (!lastMatches) return envelope(false, 1010, "مقدار فعلی با اطلاعات ثبت شده مطابقت ندارد", null);
        if (!validNationalCode(value) || value.equals(current)) return envelope(false, 1010, "شماره ملی معتبر نمیباشد", null);
        JsonObject e = new JsonObject();
        e.addProperty("customer", str(c, "moshtariNo"));
        e.addProperty("mode", 1);
        e.addProperty("lastValue", last);
        e.addProperty("newValue", value);
        e.addProperty("status", "pending");
        db.array("editRequests").add(e);
        db.submittedEdits.add(e);
        return envelope(true, 1007, "ویرایش ثبت شد، منتظر بررسی کارشناسان ما باشید", null);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> activeProducts() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : db.objects("products")) if (bool(p, "active")) list.add(p);
        return list;
    }

    private List<JsonObject> newestProducts() {
        List<JsonObject> list = activeProducts();
        list.sort(Comparator.comparing((JsonObject p) -> LocalDate.parse(str(p, "created"))).reversed());
        return list;
    }

    /** Products by quantity ordered over all stored orders (most first); never-ordered ones left out. */
    private List<JsonObject> topSellingProducts() {
        Map<String, Long> sold = new HashMap<>();
        for (JsonObject o : db.objects("orders"))
            for (JsonElement e : o.getAsJsonArray("items"))
                sold.merge(str(e.getAsJsonObject(), "productNo"), num(e.getAsJsonObject(), "count"), Long::sum);
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : activeProducts()) if (sold.getOrDefault(str(p, "no"), 0L) > 0) list.add(p);
        list.sort(Comparator.comparingLong(p -> -sold.get(str(p, "no"))));
        return list;
    }

    /** Discounted products, largest discount first (home's wonders and the "more" wonders list). */
    private List<JsonObject> wonderProducts() {
        List<JsonObject> products = new ArrayList<>();
        for (JsonObject p : activeProducts()) if (num(p, "percentDiscount") > 0) products.add(p);
        products.sort(Comparator.comparingLong(p -> -num(p, "percentDiscount")));
        return products;
    }

    private JsonArray wonders() {
        JsonArray list = new JsonArray();
        for (JsonObject p : wonderProducts()) {
            long price = num(p, "price"), percent = num(p, "percentDiscount");
            JsonObject o = new JsonObject();
            o.addProperty("productNO", str(p, "no"));
            o.addProperty("productDS", str(p, "name"));
            o.addProperty("paymentPrice", (float) price);
            o.addProperty("discountedPrice", (float) (price * (100 - percent) / 100));
            o.addProperty("discountPercent", (float) percent);
            o.addProperty("productSupplier", str(p, "supplier"));
            o.addProperty("expirationDate", str(p, "expirationDate"));
            o.addProperty("paymentDeadLine", str(p, "paymentDeadLine"));
            o.addProperty("isAvailable", available(p));
            list.add(o);
        }
        return list;
    }

    private JsonObject shortItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productNO", str(p, "no"));
        o.addProperty("productDS", str(p, "name"));
        o.addProperty("paymentPrice", (float) num(p, "price"));
        o.addProperty("isAvailable", available(p));
        return o;
    }

    /** Product row as the list models (child detail, more, search) read it. */
    private JsonObject listItem(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("productSN", str(p, "sn"));
        o.addProperty("productNO", str(p, "no"));
        o.addProperty("productDS", str(p, "name"));
        o.addProperty("productGroup", categoryName(str(p, "category")));
        o.addProperty("productType", str(p, "type"));
        o.addProperty("productUnitType", str(p, "unit"));
        o.addProperty("salesCode", str(p, "salesCode"));
        o.addProperty("barcode", str(p, "barcode"));
        o.addProperty("productSupplier", str(p, "supplier"));
        o.addProperty("expirationDate", str(p, "expirationDate"));
        o.addProperty("paymentDeadLine", str(p, "paymentDeadLine"));
        o.addProperty("sellsPrice", String.valueOf(num(p, "price")));
        o.addProperty("consumerPrices", String.valueOf(num(p, "consumerPrice")));
        o.addProperty("basePrices", String.valueOf(num(p, "basePrice")));
        o.addProperty("percentDiscount", String.valueOf(num(p, "percentDiscount")));
        o.addProperty("isAvailable", available(p));
        return o;
    }

    private String categoryName(String childSn) {
        for (JsonObject m : db.objects("masterCategories"))
            for (JsonElement e : m.getAsJsonArray("children"))
                if (str(e.getAsJsonObject(), "sn").equals(childSn)) return str(e.getAsJsonObject(), "name");
        return "";
    }

    private static boolean available(JsonObject p) {
        return bool(p, "active") && num(p, "stock") >= Math.max(1, num(p, "minimumCount"));
    }

    /** Largest count (in packs of minimumCount) the app may put in the cart: maximumCount limited by stock. */
    private static long maxOrderable(JsonObject p) {
        return Math.min(num(p, "maximumCount"), num(p, "stock") / Math.max(1, num(p, "minimumCount")));
    }

    private static JsonObject bracketFor(JsonObject p, long count) {
        if (!p.has("discounts")) return null;
        for (JsonElement e : p.getAsJsonArray("discounts")) {
            JsonObject d = e.getAsJsonObject();
            if (num(d, "atLeast") <= count && count <= num(d, "atMost")) return d;
        }
        return null;
    }

    private List<JsonObject> customerOrders(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : db.objects("orders")) if (str(o, "customer").equals(str(c, "moshtariNo"))) list.add(o);
        return list;
    }

    private List<JsonObject> customerMessages(JsonObject c) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : db.objects("messages"))
            if (str(m, "customer").equals("*") || str(m, "customer").equals(str(c, "moshtariNo"))) list.add(m);
        list.sort(Comparator.comparingLong(m -> num(m, "id")));
        return list;
    }

    private static JsonObject totals(JsonObject order) {
        long price = 0, discount = 0, payable = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            price += num(it, "price");
            discount += num(it, "discount");
            payable += num(it, "payable");
        }
        JsonObject t = new JsonObject();
        t.addProperty("price", price);
        t.addProperty("discount", discount);
        t.addProperty("payable", payable);
        return t;
    }

    private String imageUrl(String path) {
        return path.startsWith("http") ? path : imageBase + (path.startsWith("/") ? path.substring(1) : path);
    }

    private static JsonArray limit(JsonArray a, int n) {
        JsonArray r = new JsonArray();
        for (int i = 0; i < a.size() && i < n; i++) r.add(a.get(i));
        return r;
    }

    private static boolean contains(JsonArray a, String value) {
        if (a == null || value == null || value.isEmpty()) return false;
        for (JsonElement e : a) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** 10 digits, not all zeros, mod-11 check digit (the same rule the app checks). */
    static boolean validNationalCode(String code) {
        if (code == null || !code.matches("[0-9]{10}") || code.equals("0000000000")) return false;
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (code.charAt(i) - '0') * (10 - i);
        int r = sum % 11, check = code.charAt(9) - '0';
        return r < 2 ? check == r : check == 11 - r;
    }

    /** Now in the Persian (Jalali) calendar, "yyyy/mm/dd" (+ " HH:mm"). */
    static String jalali(boolean withTime) {
        return new PersianDateFormat(withTime ? "Y/m/d H:i" : "Y/m/d").format(new PersianDate());
    }
}
