// Stand-in for the app's REST backend, which can't be had here: the route table of the stub
// server. Every method of com/lanravik/network/Api.java has its route here (path relative to
// /api/), doing its work on the Store; the JSON keys are those of the app's models in
// com/lanravik/network/model, plus the test hooks under _stub/.
//
// Keys chosen here for the models the app lacks (snake_case; the app's classes are to match):
// - DashboardModel.Response: inside_visitor_count (visitors inside, all types but REGULAR),
//   guard_approval_count (inside with a PENDING authorisation), regular_visitors_inside_count,
//   commercial_vehicle_count (vehicle logs inside), pre_approval_count (guests expected today and
//   not yet entered today; a frequent guest is expected every day).
// - DeviceRegistrationModel.RegistrationRequest: device_token, device_id, device_model,
//   sdk_version, app_version_name, app_version_code. register_device and logout answer a Status
//   object ({statusCode,isSuccess,message}) as data.
// - GuardPatrollingRoutesData: {guard_patrolling_routes:{count,rows}, cursors}.
//   GuardPatrollingRoutesRows: id, route_name, expected_patrol_duration, start_time, stop_time,
//   is_active (boolean).
// - GuardPatrollingSet: patrol_id, total_checkpoints, selected_index, start_time, end_time,
//   patrol_start_image, patrol_end_image, checkpoint_sequences (a list of the app's
//   CheckpointSequence). The reply data is {id, patrol_id, total_checkpoints, scanned_checkpoints}.
// - VisitorInformationChange.OtpRequest: phone_number. OtpVerifyRequest: phone_number, otp.
//   InformationEditRequest: visitor_id, image_url, first_name, last_name, phone_number,
//   verification_code (the OTP sent to a new phone number), token. Response: {visitor, token}.
// - VisitorLog (visitor_log in the entry replies and in regular_visitor/verify): id, property_id,
//   visitor_id, visitor_type, in_time, out_time, purpose, vehicle_type, vehicle_no,
//   additional_visitor_no, ecommerce_category, notes, approved_by, authorization_status,
//   logged_by, visited_flat_count, createdAt, updatedAt.
// - VisitorLogModel.VisitorLogList / VisitorLogRow and VehicleModel.VehicleLog: the rows of
//   visitor/log/by-date/sentinel have the keys of VisitorLogModel.VisitorLogResult, and the rows
//   of vehicle/logs-by-guard those of CommercialVehicle (a superset of VehicleModel.Row).
//
// Other choices: in_time/out_time of visitor logs are "dd-MM-yyyy hh:mm a" (shown as given);
// createdAt/updatedAt are ISO "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'" in UTC. A vehicle log's createdAt is
// "dd-MM-yyyy hh:mm a" (BindingAdapters parses it so), its unFormatDate and out_time are ISO.
// Visitor OTPs and guest OTPs have 4 digits, regular visitor codes and residents' pass codes 6;
// a vehicle number given as its last digits (the wrong-parking screen takes 4) finds the plate
// that ends with them. Parking: the first 15
// minutes are free (relieveTime), then 20 per started hour. Pages hold 10 rows; a page past the
// end has rows [] and the cursors say hasNext false (both paging styles of the app work).
// The guard-side authorization id (GuardApprovalVisitor.id, authorization_data.id) is the log's
// own authorisation; each unit of the log has its own PENDING authorisation
// (visitor_auth_unit_associations[].id), which the resident side (_stub/resident/authorize) sets.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubs.server.StubServer.Fail;
import stubs.server.StubServer.Reply;
import stubs.server.StubServer.Req;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Routes {

    interface Handler {
        Reply handle(Req r);
    }

    static final class Route {
        final String method;
        final String[] parts;
        final boolean auth;
        final Handler handler;

        Route(String method, String template, boolean auth, Handler handler) {
            this.method = method;
            this.parts = template.split("/");
            this.auth = auth;
            this.handler = handler;
        }
    }

    private static final int PAGE_SIZE = 10;
    private static final DateTimeFormatter DISPLAY =
            DateTimeFormatter.ofPattern("dd-MM-yyyy hh:mm a", Locale.US).withZone(ZoneId.systemDefault());
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);

    private final Store store;
    private final String root;
    private final List<Route> table = new ArrayList<>();

    Routes(Store store, String root) {
        this.store = store;
        this.root = root;

        // Auth and device
        add("POST", "sentinel/login", false, this::login);
        add("POST", "sentinel/logout", true, this::logout);
        add("POST", "sentinel/register_device", true, this::registerDevice);
        // Dashboard and master data
        add("GET", "sentinel/dashboard", true, this::dashboard);
        add("GET", "block/list/sentinel/v2", true, this::blockList);
        add("GET", "unit/list/sentinel/v2", true, this::unitList);
        add("GET", "unit/list/sentinel/all", true, this::allUnits);
        add("GET", "sentinel/ecommerce/list", true, this::ecommerceList);
        add("GET", "service-provider-category/list/sentinel", true, this::categoryList);
        // Visitor check-in, OTPs, inside list, check-out
        add("POST", "visitor/find_by_moblile", true, this::findByMobile);
        add("POST", "visitor/otp/verify", true, this::otpVerify);
        add("GET", "visitor/otp/resend", true, this::otpResend);
        add("POST", "visitor/verify/otp", true, this::otpSend);
        add("POST", "visitor/edit", true, this::visitorEdit);
        add("POST", "visitor/log/new", true, r -> newVisitorEntry(r, "NORMAL"));
        add("POST", "visitor/log/new-delivery", true, r -> newVisitorEntry(r, "DELIVERY"));
        add("POST", "visitor/log/existing", true, r -> existingVisitorEntry(r, "NORMAL"));
        add("POST", "visitor/log/existing-delivery", true, r -> existingVisitorEntry(r, "DELIVERY"));
        add("POST", "visitor/merged/listing/sentinel/v2", true, this::insideList);
        add("GET", "visitor/unit-associations", true, this::unitAssociations);
        add("POST", "visitor/check-out", true, this::visitorCheckOut);
        // Guard approvals
        add("GET", "visitor/pending-authorization-needed-list", true, this::approvalList);
        add("POST", "visitor/authorization-update/sentinel", true, this::authorizationUpdate);
        // Regular visitors
        add("GET", "regular_visitor/list/sentinel", true, this::regularVisitorList);
        add("GET", "regular_visitor/list/sentinel/v2", true, this::regularVisitLog);
        add("GET", "regular_visitor/verify", true, this::regularVisitorVerify);
        add("GET", "regular-visitor/check-in", true, this::regularCheckIn);
        add("GET", "regular-visitor/check-out", true, this::regularCheckOut);
        add("GET", "visitor/gate-passes", true, this::gatePasses);
        add("POST", "visitor/add_regular/new/sentinel", true, this::addRegularNew);
        add("POST", "visitor/add_regular/existing/sentinel", true, this::addRegularExisting);
        add("POST", "regular_visitor/edit/sentinel", true, this::regularVisitorEdit);
        add("POST", "regular-visitor/unit-association/add", true, this::regularUnitAdd);
        add("GET", "regular-visitor/unit-association/remove", true, this::regularUnitRemove);
        // Guests
        add("GET", "guest/list", true, this::guestList);
        add("POST", "guest/verify/otp", true, this::guestVerify);
        add("POST", "guest/entry", true, this::guestEntry);
        // Vehicles and parking
        add("POST", "vehicle/check-in", true, this::vehicleCheckIn);
        add("GET", "vehicle/logs-by-guard", true, this::vehicleLogs);
        add("GET", "vehicle/get-parking-charges", true, this::parkingCharges);
        add("GET", "vehicle/check-out", true, this::vehicleCheckOut);
        add("GET", "vehicle/find/parking", true, this::findParking);
        add("GET", "vehicle/search/for/sentinel", true, this::searchResidentVehicle);
        add("GET", "vehicle/parking-list", true, this::parkingList);
        add("GET", "user/list/sentinel/v2", true, this::userList);
        add("POST", "wrong-parking-alert", true, this::wrongParkingAlert);
        // Other
        add("POST", "sentinel/resident-search", true, this::residentSearch);
        add("GET", "message/to/guard/list", true, this::messageList);
        add("GET", "sentinel/daily-report", true, this::dailyReport);
        add("GET", "visitor/log/by-date/sentinel", true, this::logByDate);
        add("POST", "get-knowlarity-number/sentinel", true, this::maskedNumber);
        // Patrolling
        add("GET", "guard-patrolling/route/sentinel/list", true, this::routeList);
        add("GET", "guard-patrolling/assigned-checkpoint/get/sentinel/{route_id}", true, this::routeCheckpoints);
        add("POST", "guard-patrolling/patrolling/set", true, this::patrolSet);
        // Test hooks, no token needed
        add("GET", "_stub/health", false, r -> Reply.ok("up", map("status", "up")));
        add("GET", "_stub/otp", false, this::stubOtp);
        add("POST", "_stub/resident/authorize", false, this::stubResidentAuthorize);
        add("GET", "_stub/push-outbox", false, r -> Reply.ok("Push outbox", map("messages", new ArrayList<>(store.pushOutbox))));
        add("POST", "_stub/reset", false, r -> {
            store.reset();
            return Reply.ok("Store reset", null);
        });
    }

    private void add(String method, String template, boolean auth, Handler handler) {
        table.add(new Route(method, template, auth, handler));
    }

    /** The route for method and path, filling pathParams from its {name} segments; or null. */
    Route find(String method, String path, Map<String, String> pathParams) {
        String[] parts = path.split("/");
        for (Route route : table) {
            if (!route.method.equals(method) || route.parts.length != parts.length) {
                continue;
            }
            Map<String, String> params = new LinkedHashMap<>();
            boolean match = true;
            for (int i = 0; i < parts.length && match; i++) {
                String t = route.parts[i];
                if (t.startsWith("{") && t.endsWith("}")) {
                    params.put(t.substring(1, t.length() - 1), URLDecoder.decode(parts[i], StandardCharsets.UTF_8));
                } else {
                    match = t.equals(parts[i]);
                }
            }
            if (match) {
                pathParams.putAll(params);
                return route;
            }
        }
        return null;
    }

    // ---- auth and device ----

    private Reply login(Req r) {
        String username = r.b("username");
        String password = r.b("password");
        if (username == null || password == null) {
            throw new Fail(400, "Username and password are required");
        }
        Store.Guard g = store.guards.stream()
                .filter(x -> x.username.equalsIgnoreCase(username) && x.password.equals(password))
                .findFirst().orElseThrow(() -> new Fail(400, "Invalid username or password"));
        String token = store.newToken();
        store.tokens.put(token, g.id);
        g.lastLogin = Instant.now();
        Store.Property p = store.property;
        return Reply.ok("Login successful", map(
                "user", guardJson(g), "property_name", p.name, "state", p.state,
                "feature_settings", map("id", p.id, "knowlartiy_call", p.knowlarityCall,
                        "call_masking_enabled", p.callMaskingEnabled),
                "activity_alert_configuration", map("alert_start_time", p.alertStartTime,
                        "alert_end_time", p.alertEndTime),
                "visitor_image_status", p.visitorImageStatus, "access_token", token));
    }

    private Reply logout(Req r) {
        store.tokens.remove(r.token.trim());
        String deviceId = r.b("device_id");
        if (deviceId != null) {
            store.devices.remove(deviceId);
        }
        return Reply.ok("Logged out", StubServer.status(200, true, "Logged out"));
    }

    private Reply registerDevice(Req r) {
        String deviceId = require(r.b("device_id"), "device_id");
        Store.Device d = new Store.Device();
        d.deviceId = deviceId;
        d.deviceToken = require(r.b("device_token"), "device_token");
        d.deviceModel = r.b("device_model");
        d.sdkVersion = r.b("sdk_version");
        d.appVersionName = r.b("app_version_name");
        d.appVersionCode = r.b("app_version_code");
        d.guardId = r.guardId;
        store.devices.put(deviceId, d);
        return Reply.ok("Device registered", StubServer.status(200, true, "Device registered"));
    }

    // ---- dashboard and master data ----

    private Reply dashboard(Req r) {
        LocalDate today = LocalDate.now();
        List<Store.VisitorLog> inside = store.logs.stream().filter(l -> l.outTime == null).collect(Collectors.toList());
        return Reply.ok("Dashboard", map(
                "inside_visitor_count", inside.stream().filter(l -> !l.type.equals("REGULAR")).count(),
                "guard_approval_count", inside.stream().filter(l -> authStatus(l).equals("PENDING")).count(),
                "regular_visitors_inside_count", inside.stream().filter(l -> l.type.equals("REGULAR")).count(),
                "commercial_vehicle_count", store.vehicleLogs.stream().filter(v -> v.outTime == null).count(),
                "pre_approval_count", store.guests.stream()
                        .filter(g -> g.frequent ? !today.equals(g.lastEntry) : g.lastEntry == null && today.equals(g.arrivalDate))
                        .count()));
    }

    private Reply blockList(Req r) {
        return Reply.ok("Blocks", map("block_list", list(store.blocks, this::blockJson)));
    }

    private Reply unitList(Req r) {
        Long blockId = r.qLong("block_id");
        List<Store.Unit> units = store.units.stream()
                .filter(u -> blockId == null || u.blockId == blockId).collect(Collectors.toList());
        return Reply.ok("Units", map("unit_list", list(units, this::unitJson)));
    }

    private Reply allUnits(Req r) {
        return Reply.ok("Units", map("unit_list", list(store.units, this::unitJson)));
    }

    private Reply ecommerceList(Req r) {
        return Reply.ok("E-commerce providers", map("ecommerceList", list(store.providers, p -> map(
                "tag", p.tag, "company_name", p.companyName,
                "icon", root + "files/icons/" + p.tag.toLowerCase() + ".png"))));
    }

    private Reply categoryList(Req r) {
        return Reply.ok("Categories", map("category", list(store.categories, this::categoryJson)));
    }

    // ---- visitor check-in and OTPs ----

    private Reply findByMobile(Req r) {
        String phone = require(r.b("phone_number"), "phone_number");
        Store.Visitor v = store.visitorByPhone(phone);
        if (v == null) {
            Store.OtpSession s = store.issueOtp(phone);
            return Reply.soft("Visitor not found, OTP sent to " + phone, map("result", map(
                    "regular_visitor", false, "service_provider", false, "visitor", null, "token", s.token)));
        }
        Store.RegularVisitor rv = store.regularVisitorOf(v.id);
        return Reply.ok("Visitor found", map("result", map(
                "regular_visitor", rv != null, "service_provider", rv != null && rv.serviceProvider,
                "visitor", visitorJson(v), "token", null)));
    }

    private Reply otpVerify(Req r) {
        String phone = require(r.b("phone_number"), "phone_number");
        String otp = require(r.b("otp"), "otp");
        Store.OtpSession s = store.otpSessions.get(phone);
        if (s == null) {
            return Reply.soft("No OTP was sent to " + phone, null);
        }
        if (!s.otp.equals(otp)) {
            return Reply.soft("Invalid OTP", null);
        }
        s.verified = true;
        return Reply.ok("OTP verified", otpReply(phone, s));
    }

    private Reply otpResend(Req r) {
        String phone = require(r.q("phone_number"), "phone_number");
        return Reply.ok("OTP resent to " + phone, otpReply(phone, store.issueOtp(phone)));
    }

    private Reply otpSend(Req r) {
        String phone = require(r.b("phone_number"), "phone_number");
        return Reply.ok("OTP sent to " + phone, otpReply(phone, store.issueOtp(phone)));
    }

    private Map<String, Object> otpReply(String phone, Store.OtpSession s) {
        Store.Visitor v = store.visitorByPhone(phone);
        return map("visitor", v == null ? null : visitorJson(v), "token", s.token);
    }

    private Reply visitorEdit(Req r) {
        Store.Visitor v = store.visitor(r.bLong("visitor_id"));
        if (v == null) {
            throw new Fail(400, "Unknown visitor_id");
        }
        String phone = r.b("phone_number");
        if (phone != null && !phone.equals(v.phone)) {
            Store.OtpSession s = store.otpSessions.get(phone);
            if (s == null || !(s.verified || s.otp.equals(r.b("verification_code")))) {
                throw new Fail(400, "Verify the new phone number with its OTP first");
            }
            if (store.visitorByPhone(phone) != null) {
                throw new Fail(400, "Another visitor has the phone number " + phone);
            }
            store.otpSessions.remove(phone);
            v.phone = phone;
        }
        v.firstName = orElse(r.b("first_name"), v.firstName);
        v.lastName = orElse(r.b("last_name"), v.lastName);
        v.image = orElse(r.b("image_url"), v.image);
        return Reply.ok("Visitor updated", map("visitor", visitorJson(v), "token", null));
    }

    private Reply newVisitorEntry(Req r, String type) {
        String phone = require(r.b("phone_number"), "phone_number");
        String firstName = require(r.b("first_name"), "first_name");
        List<Long> unitIds = unitIds(r);
        if (store.visitorByPhone(phone) != null) {
            throw new Fail(400, "A visitor with phone " + phone + " exists; use the existing-visitor entry");
        }
        checkOtp(phone, r.b("otp"), null);
        Store.Visitor v = store.addVisitor(firstName, orElse(r.b("last_name"), ""), phone);
        v.image = r.b("visitor_image");
        v.address = r.b("address");
        return visitorEntry(r, v, type, unitIds);
    }

    private Reply existingVisitorEntry(Req r, String type) {
        List<Long> unitIds = unitIds(r);
        Store.Visitor v = store.visitor(r.bLong("visitor_id"));
        if (v == null) {
            throw new Fail(400, "Unknown visitor_id");
        }
        return visitorEntry(r, v, type, unitIds);
    }

    private Reply visitorEntry(Req r, Store.Visitor v, String type, List<Long> unitIds) {
        Store.VisitorLog l = openLog(r, v, type, unitIds, "PENDING");
        l.purpose = r.b("purpose");
        l.vehicleType = r.b("vehicle_type");
        l.vehicleNo = r.b("vehicle_no");
        l.additionalVisitorNo = r.bInt("additional_visitor_no");
        l.ecommerceCategory = type.equals("DELIVERY") ? r.b("ecommerce_category") : null;
        // ERRVAUP200: logged and waiting for the residents' authorisation, the code the app's
        // entry screens (StatusEventObserver, DeliveryFlatStatusObserver) take as success.
        return Reply.ok("Visitor checked in", map(
                "authorization_data", authorizationData(l), "visitor_log", logRecord(l)))
                .withStatusCode("ERRVAUP200");
    }

    /** The OTP session for phone must be verified, or otp must be its OTP; token, if given, must match. */
    private void checkOtp(String phone, String otp, String token) {
        Store.OtpSession s = store.otpSessions.get(phone);
        if (s == null || !(s.verified || s.otp.equals(otp)) || (token != null && !token.equals(s.token))) {
            throw new Fail(400, "The phone number " + phone + " is not verified by OTP");
        }
        store.otpSessions.remove(phone);
    }

    private List<Long> unitIds(Req r) {
        List<Long> ids = r.bLongList("unit_id");
        if (ids.isEmpty()) {
            throw new Fail(400, "unit_id is required");
        }
        for (Long id : ids) {
            if (store.unit(id) == null) {
                throw new Fail(400, "Unknown unit " + id);
            }
        }
        return ids;
    }

    /** Creates a log for a visitor who is not inside, with one authorisation per unit. */
    private Store.VisitorLog openLog(Req r, Store.Visitor v, String type, List<Long> unitIds, String status) {
        boolean inside = store.logs.stream().anyMatch(l -> l.visitorId == v.id && l.outTime == null);
        if (inside) {
            throw new Fail(400, v.firstName + " is already inside");
        }
        Store.VisitorLog l = new Store.VisitorLog();
        l.id = store.newId();
        l.authorizationId = store.newId();
        l.visitorId = v.id;
        l.type = type;
        l.inTime = Instant.now();
        l.loggedBy = r.guardId;
        for (Long unitId : unitIds) {
            l.units.add(store.link(unitId, status));
        }
        store.logs.add(l);
        return l;
    }

    // ---- inside list and check-out ----

    private Reply insideList(Req r) {
        String phone = r.b("phone_number");
        String vehicle = r.b("vehicle_no");
        List<Store.VisitorLog> rows = newestFirst(store.logs, l -> l.outTime == null
                && contains(store.visitor(l.visitorId).phone, phone)
                && (vehicle == null || contains(l.vehicleNo, vehicle)));
        return Reply.ok("Visitors inside", page(rows, r.page(), this::visitorDetails));
    }

    private Reply unitAssociations(Req r) {
        Store.VisitorLog l = requireLog(r.qLong("visitor_log_id"));
        return Reply.ok("Visitor units", map(
                "visitor_details", visitorDetails(l),
                "visitor_unit_details", list(l.units, k -> map("id", k.id, "unit", unitJson(store.unit(k.unitId))))));
    }

    private Reply visitorCheckOut(Req r) {
        Store.VisitorLog l = requireLog(r.qLong("visitor_log_id"));
        if (l.outTime != null) {
            throw new Fail(400, "The visitor has already checked out");
        }
        l.outTime = Instant.now();
        l.notes = orElse(r.q("notes"), l.notes);
        return Reply.ok("Visitor checked out", page(List.of(l), 1, this::visitorDetails));
    }

    private Store.VisitorLog requireLog(Long id) {
        Store.VisitorLog l = store.log(id);
        if (l == null) {
            throw new Fail(400, "Unknown visitor_log_id");
        }
        return l;
    }

    // ---- guard approvals ----

    private Reply approvalList(Req r) {
        String phone = r.q("phone_number");
        String status = orElse(r.q("approval_status"), "PENDING");
        List<Store.VisitorLog> rows = newestFirst(store.logs, l -> l.outTime == null
                && authStatus(l).equals(status)
                && contains(store.visitor(l.visitorId).phone, phone));
        return Reply.ok("Approvals", page(rows, r.page(), this::approvalRow));
    }

    private Reply authorizationUpdate(Req r) {
        Long id = r.bLong("authorization_id");
        String type = r.b("authorization_type");
        if (!"AUTHORIZED".equals(type) && !"DENIED".equals(type)) {
            throw new Fail(400, "authorization_type must be AUTHORIZED or DENIED");
        }
        Store.VisitorLog l = store.logs.stream().filter(x -> id != null && x.authorizationId == id)
                .findFirst().orElseThrow(() -> new Fail(400, "Unknown authorization_id"));
        List<Store.Link> pending = l.units.stream().filter(k -> k.status.equals("PENDING")).collect(Collectors.toList());
        if (pending.isEmpty()) {
            throw new Fail(400, "This visit is already " + authStatus(l));
        }
        for (Store.Link k : pending) {
            k.status = type;
            k.updatedAt = Instant.now();
        }
        Store.Guard g = store.guard(r.guardId);
        l.approvedBy = g.firstName + " " + g.lastName;
        pushAuthUpdate(l);
        return Reply.ok("Authorization updated", map(
                "id", l.authorizationId, "property_id", store.property.id,
                "authorization_status", authStatus(l), "unit", unitJson(store.unit(l.units.get(0).unitId)),
                "visitor", visitorJson(store.visitor(l.visitorId))));
    }

    private void pushAuthUpdate(Store.VisitorLog l) {
        Map<String, String> push = new LinkedHashMap<>();
        push.put("type", "VISITOR_AUTH_UPDATE");
        push.put("clickAction", "VISITOR_AUTH_UPDATE");
        push.put("update_unit", StubServer.GSON.toJson(approvalRow(l)));
        store.pushOutbox.add(push);
    }

    // ---- regular visitors ----

    private Reply regularVisitorList(Req r) {
        String phone = r.q("phone_number");
        List<Store.RegularVisitor> rows = store.regularVisitors.stream()
                .filter(rv -> contains(store.visitor(rv.visitorId).phone, phone))
                .sorted(Comparator.comparingLong((Store.RegularVisitor rv) -> rv.id).reversed())
                .collect(Collectors.toList());
        return Reply.ok("Regular visitors", page(rows, r.page(), this::regularVisitorJson));
    }

    /** The inside list's code field comes as phone_number (part of the phone or of the code), its vehicle field as verification_code. */
    private Reply regularVisitLog(Req r) {
        String text = r.q("phone_number");
        String vehicle = r.q("verification_code");
        List<Store.VisitorLog> rows = newestFirst(store.logs, l -> {
            Store.RegularVisitor rv = store.regularVisitorOf(l.visitorId);
            return l.type.equals("REGULAR") && l.outTime == null
                    && (contains(store.visitor(l.visitorId).phone, text) || (rv != null && contains(rv.code, text)))
                    && (vehicle == null || contains(l.vehicleNo, vehicle));
        });
        Map<String, Object> paged = page(rows, r.page(), this::regularLogRow);
        return Reply.ok("Regular visits", map("regular_visitor_log", paged.get("results"), "cursors", paged.get("cursors")));
    }

    private Reply regularVisitorVerify(Req r) {
        String code = r.q("visitor_code");
        Long id = r.qLong("regular_visitor_id");
        Store.RegularVisitor rv = store.regularVisitors.stream()
                .filter(x -> code != null ? x.code.equals(code) : id != null && x.id == id)
                .findFirst().orElseThrow(() -> new Fail(400, "Invalid visitor code"));
        Store.VisitorLog open = openRegularLog(rv);
        Store.Visitor v = store.visitor(rv.visitorId);
        Map<String, Object> row = map(
                "id", rv.id, "in_time", open == null ? null : display(open.inTime), "out_time", null,
                "purpose", rv.purpose, "notes", open == null ? null : open.notes,
                "visited_flat_count", rv.units.size(), "visitor", visitorJson(v),
                "category", categoryJson(store.category(rv.categoryId)), "property_id", store.property.id);
        return Reply.ok("Regular visitor verified", map("data", map(
                "regular_visitor", row, "visitor_log", open == null ? null : logRecord(open))));
    }

    private Reply regularCheckIn(Req r) {
        String code = require(r.q("visitor_code"), "visitor_code");
        Store.RegularVisitor rv = store.regularVisitors.stream().filter(x -> x.code.equals(code))
                .findFirst().orElseThrow(() -> new Fail(400, "Invalid visitor code"));
        List<Long> unitIds = rv.units.stream().map(k -> k.unitId).collect(Collectors.toList());
        Store.VisitorLog l = openLog(r, store.visitor(rv.visitorId), "REGULAR", unitIds, "PREAUTHORIZED");
        l.purpose = rv.purpose;
        l.vehicleType = rv.vehicleType;
        l.vehicleNo = rv.vehicleNo;
        l.notes = r.q("entry_notes");
        return Reply.ok("Regular visitor checked in", map("visitor_log", regularLogRow(l)));
    }

    private Reply regularCheckOut(Req r) {
        Store.VisitorLog l = requireLog(r.qLong("visitor_log_id"));
        if (!l.type.equals("REGULAR") || l.outTime != null) {
            throw new Fail(400, "This regular visitor is not inside");
        }
        l.outTime = Instant.now();
        l.notes = orElse(r.q("notes"), l.notes);
        return Reply.ok("Regular visitor checked out", map("regular_visitor_details", regularLogRow(l)));
    }

    private Store.VisitorLog openRegularLog(Store.RegularVisitor rv) {
        return store.logs.stream().filter(l -> l.visitorId == rv.visitorId && l.outTime == null)
                .findFirst().orElse(null);
    }

    private Reply gatePasses(Req r) {
        Store.VisitorLog l = requireLog(r.qLong("visitor_log_id"));
        List<Store.GatePass> rows = store.gatePasses.stream().filter(p -> p.visitorId == l.visitorId)
                .collect(Collectors.toList());
        return Reply.ok("Gate passes", page(rows, r.page(), p -> map(
                "unit_id", p.unitId, "ticket", p.ticket, "validaty_status", p.status,
                "image_url", null, "description", p.description, "issued_by", p.residentId,
                "unit", unitJson(store.unit(p.unitId)), "user", userJson(store.resident(p.residentId)))));
    }

    private Reply addRegularNew(Req r) {
        String phone = require(r.b("phone_number"), "phone_number");
        String firstName = require(r.b("first_name"), "first_name");
        List<Long> unitIds = unitIds(r);
        Store.Category category = requireCategory(r.bLong("category_id"));
        if (store.visitorByPhone(phone) != null) {
            throw new Fail(400, "A visitor with phone " + phone + " exists; add the existing visitor");
        }
        checkOtp(phone, r.b("otp"), r.b("token"));
        Store.Visitor v = store.addVisitor(firstName, orElse(r.b("last_name"), ""), phone);
        v.image = r.b("visitor_image");
        v.address = r.b("address");
        v.aadhaarFront = r.b("aadhaar_front");
        v.aadhaarBack = r.b("aadhaar_back");
        return addRegular(r, v, unitIds, category);
    }

    private Reply addRegularExisting(Req r) {
        List<Long> unitIds = unitIds(r);
        Store.Category category = requireCategory(r.bLong("category_id"));
        Store.Visitor v = store.visitor(r.bLong("visitor_id"));
        if (v == null) {
            throw new Fail(400, "Unknown visitor_id");
        }
        v.aadhaarFront = orElse(r.b("aadhaar_front"), v.aadhaarFront);
        v.aadhaarBack = orElse(r.b("aadhaar_back"), v.aadhaarBack);
        return addRegular(r, v, unitIds, category);
    }

    private Reply addRegular(Req r, Store.Visitor v, List<Long> unitIds, Store.Category category) {
        if (store.regularVisitorOf(v.id) != null) {
            throw new Fail(400, v.firstName + " is already a regular visitor");
        }
        Store.RegularVisitor rv = new Store.RegularVisitor();
        rv.id = store.newId();
        rv.visitorId = v.id;
        do {
            rv.code = store.digits(6);
        } while (store.regularVisitors.stream().anyMatch(x -> x.code.equals(rv.code)));
        rv.categoryId = category == null ? null : category.id;
        rv.serviceProvider = category != null;
        rv.purpose = r.b("purpose");
        rv.vehicleType = r.b("vehicle_type");
        rv.vehicleNo = r.b("vehicle_no");
        for (Long unitId : unitIds) {
            rv.units.add(store.link(unitId, "PENDING"));
        }
        store.regularVisitors.add(rv);
        return Reply.ok("Regular visitor added", map("verification_code", Integer.parseInt(rv.code)));
    }

    private Store.Category requireCategory(Long id) {
        Store.Category c = store.category(id);
        if (id != null && c == null) {
            throw new Fail(400, "Unknown category_id");
        }
        return c;
    }

    private Reply regularVisitorEdit(Req r) {
        Store.RegularVisitor rv = requireRegular(r.bLong("regularVisitor_id"));
        Store.Visitor v = store.visitor(rv.visitorId);
        String phone = r.b("phone_number");
        if (phone != null && !phone.equals(v.phone)) {
            if (store.visitorByPhone(phone) != null) {
                throw new Fail(400, "Another visitor has the phone number " + phone);
            }
            v.phone = phone;
        }
        v.firstName = orElse(r.b("first_name"), v.firstName);
        v.lastName = orElse(r.b("last_name"), v.lastName);
        v.address = orElse(r.b("address"), v.address);
        v.image = orElse(r.b("visitor_image"), v.image);
        v.aadhaarFront = orElse(r.b("aadhaarFront"), v.aadhaarFront);
        v.aadhaarBack = orElse(r.b("aadhaarBack"), v.aadhaarBack);
        Long categoryId = r.bLong("category_id");
        if (categoryId != null) {
            rv.categoryId = requireCategory(categoryId).id;
            rv.serviceProvider = true;
        }
        return Reply.ok("Regular visitor updated", regularVisitorJson(rv));
    }

    private Reply regularUnitAdd(Req r) {
        Store.RegularVisitor rv = requireRegular(r.qLong("regular_visitor_id"));
        for (Long unitId : unitIds(r)) {
            if (rv.units.stream().noneMatch(k -> k.unitId == unitId)) {
                rv.units.add(store.link(unitId, "PENDING"));
            }
        }
        return Reply.ok("Units added", regularVisitorJson(rv));
    }

    private Reply regularUnitRemove(Req r) {
        Store.RegularVisitor rv = requireRegular(r.qLong("regular_visitor_id"));
        Long unitId = r.qLong("unit_id");
        if (!rv.units.removeIf(k -> unitId != null && k.unitId == unitId)) {
            throw new Fail(400, "The regular visitor is not associated with unit " + unitId);
        }
        return Reply.ok("Unit removed", regularVisitorJson(rv));
    }

    private Store.RegularVisitor requireRegular(Long id) {
        Store.RegularVisitor rv = store.regularVisitor(id);
        if (rv == null) {
            throw new Fail(400, "Unknown regular visitor");
        }
        return rv;
    }

    // ---- guests ----

    private Reply guestList(Req r) {
        String search = r.q("search");
        Long unitId = r.qLong("unit_id");
        List<Store.Guest> rows = store.guests.stream()
                .filter(g -> g.frequent || g.lastEntry == null)
                .filter(g -> unitId == null || g.unitId == unitId)
                .filter(g -> {
                    Store.Visitor v = store.visitor(g.visitorId);
                    return contains(v.phone, search) || contains(v.firstName + " " + v.lastName, search);
                })
                .sorted(Comparator.comparing((Store.Guest g) -> g.arrivalDate).thenComparingLong(g -> g.id))
                .collect(Collectors.toList());
        return Reply.ok("Guests", page(rows, r.page(), this::guestJson));
    }

    private Reply guestVerify(Req r) {
        Store.Guest g = requireGuest(r.bLong("id"));
        if (!g.frequent && g.lastEntry != null) {
            throw new Fail(400, "This guest has already entered");
        }
        String otp = require(r.b("otp"), "otp");
        if (!g.otp.equals(otp)) {
            return Reply.soft("Invalid OTP", map("results", null));
        }
        g.verified = true;
        return Reply.ok("Guest verified", map("results", guestJson(g)));
    }

    private Reply guestEntry(Req r) {
        Store.Guest g = requireGuest(r.bLong("id"));
        if (!g.verified) {
            throw new Fail(400, "Verify the guest's OTP first");
        }
        Store.VisitorLog l = openLog(r, store.visitor(g.visitorId), "GUEST", List.of(g.unitId), "PREAUTHORIZED");
        l.purpose = r.b("purpose");
        l.vehicleType = orElse(r.b("vehicle_type"), g.vehicleType);
        l.vehicleNo = orElse(r.b("vehicle_no"), g.vehicleNo);
        l.additionalVisitorNo = r.bInt("additional_visitor_no");
        g.verified = false;
        g.lastEntry = LocalDate.now();
        return Reply.ok("Guest checked in", page(List.of(g), 1, this::guestJson));
    }

    private Store.Guest requireGuest(Long id) {
        Store.Guest g = store.guest(id);
        if (g == null) {
            throw new Fail(400, "Unknown guest");
        }
        return g;
    }

    // ---- vehicles and parking ----

    private Reply vehicleCheckIn(Req r) {
        String number = require(r.b("vehicle_number"), "vehicle_number");
        Long unitId = r.bLong("unit_id");
        Store.Unit unit = store.unit(unitId);
        if (unitId != null && unit == null) {
            throw new Fail(400, "Unknown unit " + unitId);
        }
        boolean inside = store.vehicleLogs.stream()
                .anyMatch(v -> v.outTime == null && plate(v.number).equals(plate(number)));
        if (inside) {
            return Reply.soft("The vehicle " + number + " is already inside", null);
        }
        Store.VehicleLog v = new Store.VehicleLog();
        v.id = store.newId();
        v.number = number;
        v.type = r.b("type");
        v.category = r.b("category");
        v.image = r.b("vehicle_image");
        v.unitId = unitId;
        v.blockId = unit != null ? Long.valueOf(unit.blockId) : r.bLong("block_id");
        v.inTime = Instant.now();
        v.guardId = r.guardId;
        store.vehicleLogs.add(v);
        return Reply.ok("Vehicle checked in", vehicleJson(v));
    }

    private Reply vehicleLogs(Req r) {
        String number = r.q("vehicle_no");
        List<Store.VehicleLog> rows = store.vehicleLogs.stream()
                .filter(v -> v.guardId == r.guardId && (number == null || plate(v.number).contains(plate(number))))
                .sorted(Comparator.comparingLong((Store.VehicleLog v) -> v.id).reversed())
                .collect(Collectors.toList());
        return Reply.ok("Vehicle logs", page(rows, r.page(), this::vehicleJson));
    }

    private Reply parkingCharges(Req r) {
        Store.VehicleLog v = requireVehicleLog(r.qLong("vehicle_log_id"));
        return Reply.ok("Parking charges", map("ParkingDetails", parkingDetails(v)));
    }

    private Reply vehicleCheckOut(Req r) {
        Store.VehicleLog v = store.vehicleLog(r.qLong("vehicle_log_id"));
        if (v == null) {
            return Reply.soft("Unknown vehicle log", null);
        }
        if (v.outTime != null) {
            return Reply.soft("The vehicle has already checked out", null);
        }
        v.outTime = Instant.now();
        Map<String, Object> data = page(List.of(v), 1, this::vehicleJson);
        data.put("ParkingDetails", parkingDetails(v));
        return Reply.ok("Vehicle checked out", data);
    }

    private Store.VehicleLog requireVehicleLog(Long id) {
        Store.VehicleLog v = store.vehicleLog(id);
        if (v == null) {
            throw new Fail(400, "Unknown vehicle_log_id");
        }
        return v;
    }

    /** Time parked up to now (or the check-out); 15 minutes free, then 20 per started hour. */
    private Map<String, Object> parkingDetails(Store.VehicleLog v) {
        long minutes = Duration.between(v.inTime, v.outTime != null ? v.outTime : Instant.now()).toMinutes();
        int relieve = 15;
        long charges = minutes <= relieve ? 0 : 20 * ((minutes - relieve + 59) / 60);
        return map(
                "relieveTime", relieve, "charges", String.valueOf(charges), "totalHours", minutes / 60,
                "totalMinutes", minutes % 60);
    }

    private Reply findParking(Req r) {
        String number = require(r.q("vehicle_no"), "vehicle_no");
        for (Store.Resident res : store.residents) {
            for (Store.Vehicle veh : res.vehicles) {
                if (plate(veh.number).endsWith(plate(number))) {
                    return Reply.ok("Vehicle found", map(
                            "parking_information", map(
                                    "id", res.id, "first_name", res.firstName, "last_name", res.lastName,
                                    "phone_number", res.phone, "email", res.email,
                                    "vehicle", map("vehicle_no", veh.number, "vehicle_owner_type", "RESIDENT")),
                            "unit", list(unitsOf(res), this::unitJson)));
                }
            }
        }
        return Reply.soft("No resident vehicle " + number, null);
    }

    private Reply searchResidentVehicle(Req r) {
        Long unitId = r.qLong("unit_id");
        String number = r.q("vehicle_no");
        Long userId = r.qLong("user_id");
        Long parkingId = r.qLong("parking_id");
        if (unitId == null && number == null && userId == null && parkingId == null) {
            throw new Fail(400, "Give unit_id, vehicle_no, user_id or parking_id");
        }
        for (Store.Resident res : store.residents) {
            List<Store.Unit> units = unitsOf(res);
            boolean match = (userId == null || res.id == userId)
                    && (number == null || res.vehicles.stream().anyMatch(v -> plate(v.number).contains(plate(number))))
                    && (unitId == null || units.stream().anyMatch(u -> u.id == unitId))
                    && (parkingId == null || units.stream().anyMatch(u -> u.parking.stream().anyMatch(p -> p.id == parkingId)));
            if (match) {
                return Reply.ok("Resident found", map("user", userJson(res), "unit", list(units, this::unitJson)));
            }
        }
        return Reply.soft("No resident found", null);
    }

    private Reply parkingList(Req r) {
        List<Map<String, Object>> spaces = new ArrayList<>();
        for (Store.Unit u : store.units) {
            spaces.addAll(list(u.parking, p -> map("id", p.id, "parking_label", p.label)));
        }
        return Reply.ok("Parking spaces", map("results", spaces));
    }

    private Reply userList(Req r) {
        return Reply.ok("Residents", map("user_list", list(store.residents, this::userJson)));
    }

    private Reply wrongParkingAlert(Req r) {
        Store.Resident res = store.resident(r.bLong("resident_id"));
        if (res == null) {
            throw new Fail(400, "Unknown resident_id");
        }
        Store.WrongParkingAlert a = new Store.WrongParkingAlert();
        a.id = store.newId();
        a.residentId = res.id;
        a.vehicleNo = require(r.b("vehicle_no"), "vehicle_no");
        a.vehicleOwnerType = r.b("vehicle_owner_type");
        a.notes = r.b("notes");
        a.createdAt = Instant.now();
        store.wrongParkingAlerts.add(a);
        return Reply.ok("Resident alerted", map(
                "id", a.id, "resident_id", a.residentId, "vehicle_no", a.vehicleNo,
                "vehicle_owner_type", a.vehicleOwnerType, "notes", a.notes, "createdAt", iso(a.createdAt)));
    }

    // ---- other ----

    private Reply residentSearch(Req r) {
        String passCode = require(r.b("pass_code"), "pass_code");
        return store.residents.stream().filter(res -> res.passCode.equals(passCode)).findFirst()
                .map(res -> Reply.ok("Resident found", map("user", residentJson(res, true))))
                .orElse(Reply.soft("No resident with this pass code", null));
    }

    private Reply messageList(Req r) {
        List<Store.Message> rows = store.messages.stream()
                .sorted(Comparator.comparing((Store.Message m) -> m.createdAt).reversed())
                .collect(Collectors.toList());
        return Reply.ok("Messages", page(rows, r.page(), m -> map(
                "id", m.id, "message", m.text, "createdAt", iso(m.createdAt),
                "user", userJson(store.resident(m.residentId)), "unit", unitJson(store.unit(m.unitId)))));
    }

    private Reply dailyReport(Req r) {
        LocalDate date = r.q("date") == null ? LocalDate.now() : date(r.q("date"), "date");
        List<Store.VisitorLog> logs = store.logs.stream().filter(l -> localDate(l.inTime).equals(date))
                .collect(Collectors.toList());
        return Reply.ok("Daily report", map(
                "total_visitor_count", logs.size(),
                "normal_visitor_count", logs.stream().filter(l -> l.type.equals("NORMAL")).count(),
                "regular_visitor_count", logs.stream().filter(l -> l.type.equals("REGULAR")).count(),
                "deliveries_count", logs.stream().filter(l -> l.type.equals("DELIVERY")).count(),
                "guest_count", logs.stream().filter(l -> l.type.equals("GUEST")).count(),
                "commercial_vehicle_count", store.vehicleLogs.stream().filter(v -> localDate(v.inTime).equals(date)).count(),
                "visitor_vehicle_count", logs.stream().filter(l -> l.vehicleNo != null).count()));
    }

    private Reply logByDate(Req r) {
        LocalDate from = r.q("from_date") == null ? null : date(r.q("from_date"), "from_date");
        LocalDate to = r.q("to_date") == null ? null : date(r.q("to_date"), "to_date");
        String type = r.q("user_type");
        Long blockId = r.qLong("block_id");
        Long unitId = r.qLong("unit_id");
        String vehicleFlag = r.q("is_vehicle_log");
        boolean vehiclesOnly = "true".equalsIgnoreCase(vehicleFlag) || "1".equals(vehicleFlag);
        String search = r.q("search");
        List<Store.VisitorLog> rows = newestFirst(store.logs, l -> {
            LocalDate day = localDate(l.inTime);
            Store.Visitor v = store.visitor(l.visitorId);
            return (from == null || !day.isBefore(from)) && (to == null || !day.isAfter(to))
                    && (type == null || type.equalsIgnoreCase("ALL") || type.equalsIgnoreCase(l.type))
                    && (unitId == null || l.units.stream().anyMatch(k -> k.unitId == unitId))
                    && (blockId == null || l.units.stream().anyMatch(k -> store.unit(k.unitId).blockId == blockId))
                    && (!vehiclesOnly || l.vehicleNo != null)
                    && (search == null || contains(v.phone, search) || contains(v.firstName + " " + v.lastName, search)
                    || contains(l.vehicleNo, search));
        });
        return Reply.ok("Visitor logs", page(rows, r.page(), this::logResult));
    }

    private Reply maskedNumber(Req r) {
        String owner = require(r.b("owner_phone_number"), "owner_phone_number");
        String from = require(r.b("from_number"), "from_number");
        String number = store.maskedNumbers.computeIfAbsent(owner + "|" + from,
                k -> "080" + (45000000 + store.maskedNumbers.size()));
        return Reply.ok("Masked number", map("knowlarity_number", number));
    }

    // ---- patrolling ----

    private Reply routeList(Req r) {
        String search = r.q("search_term");
        List<Store.PatrolRoute> rows = store.routes.stream().filter(x -> contains(x.name, search))
                .collect(Collectors.toList());
        Map<String, Object> paged = page(rows, r.page(), x -> map(
                "id", x.id, "route_name", x.name, "expected_patrol_duration", x.duration,
                "start_time", x.startTime, "stop_time", x.stopTime, "is_active", x.active));
        return Reply.ok("Patrol routes", map("guard_patrolling_routes", paged.get("results"), "cursors", paged.get("cursors")));
    }

    private Reply routeCheckpoints(Req r) {
        Store.PatrolRoute route = requireRoute(r.pathParams.get("route_id"));
        List<Map<String, Object>> results = new ArrayList<>();
        for (int i = 0; i < route.checkpoints.size(); i++) {
            long[] entry = route.checkpoints.get(i);
            Store.Checkpoint c = store.checkpoint(entry[1]);
            results.add(map(
                    "id", entry[0], "patrolling_checkpoints_id", c.id, "checkpoints_sequence_order", i + 1,
                    "point", map(
                            "id", c.id, "property_id", store.property.id, "checkpoint_name", c.name,
                            "checkpoint_area", c.area, "checkpoint_code", c.code,
                            "checkpoint_latitude", c.latitude, "checkpoint_longitude", c.longitude,
                            "is_location_tagged", 1, "is_active", 1)));
        }
        return Reply.ok("Checkpoints", map("results", results));
    }

    private Store.PatrolRoute requireRoute(String id) {
        Store.PatrolRoute route;
        try {
            route = store.route(id == null ? null : Long.valueOf(id.trim()));
        } catch (NumberFormatException e) {
            route = null;
        }
        if (route == null) {
            throw new Fail(400, "Unknown patrol route " + id);
        }
        return route;
    }

    private Reply patrolSet(Req r) {
        Store.PatrolRoute route = store.route(r.bLong("patrol_id"));
        if (route == null) {
            return Reply.soft("Unknown patrol route", null);
        }
        JsonElement sequences = r.body.get("checkpoint_sequences");
        JsonArray scanned = sequences != null && sequences.isJsonArray() ? sequences.getAsJsonArray() : new JsonArray();
        for (JsonElement e : scanned) {
            JsonElement id = e.isJsonObject() ? e.getAsJsonObject().get("checkpoint_id") : null;
            boolean onRoute = id != null && id.isJsonPrimitive()
                    && route.checkpoints.stream().anyMatch(c -> String.valueOf(c[1]).equals(id.getAsString()));
            if (!onRoute) {
                return Reply.soft("A scanned checkpoint is not on the route " + route.name, null);
            }
        }
        JsonObject run = r.body.deepCopy();
        long id = store.newId();
        run.addProperty("id", id);
        run.addProperty("guard_id", r.guardId);
        run.addProperty("received_at", iso(Instant.now()));
        store.patrolRuns.add(run);
        return Reply.ok("Patrol submitted", map(
                "id", id, "patrol_id", route.id, "total_checkpoints", route.checkpoints.size(),
                "scanned_checkpoints", scanned.size()));
    }

    // ---- test hooks ----

    private Reply stubOtp(Req r) {
        String phone = require(r.q("phone"), "phone");
        return Reply.ok("Last OTP", map("phone", phone, "otp", store.lastOtp.get(phone)));
    }

    /** The resident's side: sets one unit's authorisation (a visitor_auth_unit_associations id). */
    private Reply stubResidentAuthorize(Req r) {
        Long id = r.bLong("authorization_id");
        String status = r.b("status");
        if (!"AUTHORIZED".equals(status) && !"DENIED".equals(status)) {
            throw new Fail(400, "status must be AUTHORIZED or DENIED");
        }
        for (Store.VisitorLog l : store.logs) {
            for (Store.Link k : l.units) {
                if (id != null && k.id == id) {
                    k.status = status;
                    k.updatedAt = Instant.now();
                    Store.Unit unit = store.unit(k.unitId);
                    Store.Resident res = unit.residentIds.isEmpty() ? null : store.resident(unit.residentIds.get(0));
                    l.approvedBy = res == null ? null : res.firstName + " " + res.lastName;
                    pushAuthUpdate(l);
                    return Reply.ok("Authorization set", approvalRow(l));
                }
            }
        }
        throw new Fail(400, "Unknown authorization_id");
    }

    // ---- JSON views of the store ----

    private Map<String, Object> guardJson(Store.Guard g) {
        return map(
                "id", g.id, "username", g.username, "first_name", g.firstName,
                "last_name", g.lastName, "property_id", store.property.id, "last_login", display(g.lastLogin),
                "gate_contact_number", g.gateContactNumber, "gate_no", g.gateNo,
                "password_before_decrypt", g.password, "email", g.username, "vehicle_setups", List.of());
    }

    private Map<String, Object> blockJson(Store.Block b) {
        return map("id", b.id, "block_name", b.name, "property_id", store.property.id);
    }

    private Map<String, Object> unitJson(Store.Unit u) {
        if (u == null) {
            return null;
        }
        Store.Block b = store.block(u.blockId);
        List<Map<String, Object>> users = new ArrayList<>();
        for (Long id : u.residentIds) {
            users.add(residentJson(store.resident(id), false));
        }
        return map(
                "id", u.id, "unit_no", u.unitNo, "filled", users.isEmpty() ? 0 : 1,
                "lockdown_status", "OFF",
                "phone_number", users.isEmpty() ? null : users.get(0).get("phone_number"),
                "notification_status", 1, "approval_status", 1,
                "occupancy_status", users.isEmpty() ? "VACANT" : "OCCUPIED", "occupancy_count", users.size(),
                "block_id", u.blockId, "block", blockJson(b), "block_name", b.name,
                "user", users.isEmpty() ? null : users.get(0), "users", users,
                "parking_spaces", list(u.parking, p -> map("id", p.id, "parking_label", p.label)));
    }

    private List<Store.Unit> unitsOf(Store.Resident res) {
        return store.units.stream().filter(u -> u.residentIds.contains(res.id)).collect(Collectors.toList());
    }

    /** A resident in the app's Visitor shape (Unit.user, Unit.users, resident-search). */
    private Map<String, Object> residentJson(Store.Resident res, boolean withUnits) {
        return map(
                "id", res.id, "first_name", res.firstName, "last_name", res.lastName,
                "phone_number", res.phone, "country_code", "+91", "image", null,
                "units", withUnits ? list(unitsOf(res), this::unitJson) : null);
    }

    /** A resident in the app's User shape. */
    private Map<String, Object> userJson(Store.Resident res) {
        return map(
                "id", res.id, "username", res.email, "first_name", res.firstName,
                "last_name", res.lastName, "property_id", store.property.id, "email", res.email,
                "vehicle_setups", list(res.vehicles, v -> map("id", v.id, "number", v.number, "type", v.type)));
    }

    private Map<String, Object> categoryJson(Store.Category c) {
        return c == null ? null : map("id", c.id, "category_name", c.name, "image_url", null);
    }

    private Map<String, Object> visitorJson(Store.Visitor v) {
        Store.RegularVisitor rv = store.regularVisitorOf(v.id);
        return map(
                "id", v.id, "first_name", v.firstName, "last_name", v.lastName,
                "phone_number", v.phone, "country_code", "+91", "visitor_image", v.image,
                "image", v.image, "address", v.address,
                "regular_visitor", rv == null ? null : map("id", rv.id, "verification_code", rv.code,
                        "category", categoryJson(store.category(rv.categoryId))),
                "units", rv == null ? List.of() : list(rv.units, k -> unitJson(store.unit(k.unitId))),
                "service_provider_news", rv != null && rv.serviceProvider ? map("id", rv.id) : null,
                "aadhaar_front", v.aadhaarFront, "aadhaar_back", v.aadhaarBack,
                "registration_status", "REGISTERED");
    }

    /** AUTHORIZED or PREAUTHORIZED if a unit gave it, DENIED if every unit denied, else PENDING. */
    private String authStatus(Store.VisitorLog l) {
        for (String s : new String[]{"AUTHORIZED", "PREAUTHORIZED"}) {
            if (l.units.stream().anyMatch(k -> k.status.equals(s))) {
                return s;
            }
        }
        return l.units.stream().allMatch(k -> k.status.equals("DENIED")) ? "DENIED" : "PENDING";
    }

    private Instant updatedAt(Store.VisitorLog l) {
        Instant latest = l.outTime != null ? l.outTime : l.inTime;
        for (Store.Link k : l.units) {
            latest = k.updatedAt.isAfter(latest) ? k.updatedAt : latest;
        }
        return latest;
    }

    private Map<String, Object> ecommerceJson(String tag) {
        return store.providers.stream().filter(p -> p.tag.equals(tag)).findFirst()
                .map(p -> map("id", p.id, "company_name", p.companyName)).orElse(null);
    }

    private Map<String, Object> authorizationData(Store.VisitorLog l) {
        Store.Unit unit = store.unit(l.units.get(0).unitId);
        return map(
                "additional_visitor_no", l.additionalVisitorNo, "authorization_status", authStatus(l),
                "approved_by", l.approvedBy, "id", l.authorizationId, "property_id", store.property.id,
                "unit_id", unit.id, "user_id", unit.residentIds.isEmpty() ? null : unit.residentIds.get(0),
                "visitor_id", l.visitorId, "logged_by", l.loggedBy, "updatedAt", iso(updatedAt(l)),
                "createdAt", iso(l.inTime));
    }

    /** The VisitorLog model (a choice, see the top of this file). */
    private Map<String, Object> logRecord(Store.VisitorLog l) {
        return map(
                "id", l.id, "property_id", store.property.id, "visitor_id", l.visitorId,
                "visitor_type", l.type, "in_time", display(l.inTime), "out_time", display(l.outTime),
                "purpose", l.purpose, "vehicle_type", l.vehicleType, "vehicle_no", l.vehicleNo,
                "additional_visitor_no", l.additionalVisitorNo, "ecommerce_category", l.ecommerceCategory,
                "notes", l.notes, "approved_by", l.approvedBy, "authorization_status", authStatus(l),
                "logged_by", l.loggedBy, "visited_flat_count", l.units.size(), "createdAt", iso(l.inTime),
                "updatedAt", iso(updatedAt(l)));
    }

    /** VisitorDetails: the inside list, check-out and unit-associations. */
    private Map<String, Object> visitorDetails(Store.VisitorLog l) {
        return map(
                "id", l.id, "visitor_id", l.visitorId, "in_time", display(l.inTime),
                "out_time", display(l.outTime), "vehicle_no", l.vehicleNo, "purpose", l.purpose,
                "approved_by", l.approvedBy, "visitor_type", l.type,
                "additional_visitor_no", l.additionalVisitorNo, "ecommerce_category", l.ecommerceCategory,
                "visited_flat_count", l.units.size(), "visitor", visitorJson(store.visitor(l.visitorId)),
                "ecommerce_list", ecommerceJson(l.ecommerceCategory), "notes", l.notes);
    }

    /** GuardApprovalModel.GuardApprovalVisitor. */
    private Map<String, Object> approvalRow(Store.VisitorLog l) {
        return map(
                "id", l.authorizationId, "visitor_id", l.visitorId, "authorization_status", authStatus(l),
                "createdAt", iso(l.inTime), "purpose", l.purpose, "visitor_type", l.type,
                "visitor_auth_unit_associations", list(l.units, k -> {
                    Store.Unit unit = store.unit(k.unitId);
                    return map(
                            "id", k.id, "unit_id", k.unitId, "authorization_status", k.status,
                            "unit", unitJson(unit), "app_available", !unit.residentIds.isEmpty());
                }),
                "visitor", visitorJson(store.visitor(l.visitorId)));
    }

    /** VisitorLogModel.VisitorLogResult. */
    private Map<String, Object> logResult(Store.VisitorLog l) {
        Store.RegularVisitor rv = store.regularVisitorOf(l.visitorId);
        return map(
                "id", l.id, "property_id", store.property.id, "visiting_id", l.units.get(0).unitId,
                "additional_visitor_no", l.additionalVisitorNo, "in_time", display(l.inTime),
                "out_time", display(l.outTime), "notes", l.notes, "visitor_type", l.type,
                "purpose", l.purpose, "approved_by", l.approvedBy, "visited_flat_count", l.units.size(),
                "Ecommerce_Category", l.ecommerceCategory, "vehicle_type", l.vehicleType,
                "vehicle_no", l.vehicleNo, "visitor_id", l.visitorId,
                "visitor_unit_associations", list(l.units, k -> {
                    Store.Unit unit = store.unit(k.unitId);
                    return map(
                            "id", k.id,
                            "regular_visitor_id", l.type.equals("REGULAR") && rv != null ? rv.id : null,
                            "verified_by_owner", k.status, "block_id", unit.blockId, "unit", unitJson(unit));
                }),
                "visitor", visitorJson(store.visitor(l.visitorId)),
                "ecommerce_list", ecommerceJson(l.ecommerceCategory), "gate_passes", List.of());
    }

    /** Rows: one regular visitor with its units. */
    private Map<String, Object> regularVisitorJson(Store.RegularVisitor rv) {
        return map(
                "id", rv.id, "verification_code", rv.code, "is_service_provider", rv.serviceProvider ? 1 : 0,
                "visitor", visitorJson(store.visitor(rv.visitorId)),
                "regular_visitor_unit_associations", list(rv.units, k -> {
                    Store.Unit unit = store.unit(k.unitId);
                    return map(
                            "id", k.id, "regular_visitor_id", rv.id, "verified_by_owner", k.status,
                            "block_id", unit.blockId, "unit", unitJson(unit));
                }),
                "category", categoryJson(store.category(rv.categoryId)));
    }

    /** RegularVisitorRow: one visit (a REGULAR log). */
    private Map<String, Object> regularLogRow(Store.VisitorLog l) {
        Store.RegularVisitor rv = store.regularVisitorOf(l.visitorId);
        return map(
                "id", l.id, "in_time", display(l.inTime), "out_time", display(l.outTime),
                "purpose", l.purpose, "notes", l.notes, "visited_flat_count", l.units.size(),
                "visitor", visitorJson(store.visitor(l.visitorId)),
                "category", rv == null ? null : categoryJson(store.category(rv.categoryId)),
                "property_id", store.property.id);
    }

    private Map<String, Object> guestJson(Store.Guest g) {
        return map(
                "id", g.id, "property_id", store.property.id, "otp", g.otp,
                "vehicle_no", g.vehicleNo, "vehicle_type", g.vehicleType,
                "arrival_date", g.arrivalDate.toString(), "unit", unitJson(store.unit(g.unitId)),
                "visitor", visitorJson(store.visitor(g.visitorId)), "is_frequent", g.frequent);
    }

    /** CommercialVehicle (and VehicleModel.Row). */
    private Map<String, Object> vehicleJson(Store.VehicleLog v) {
        return map(
                "id", v.id, "vehicle_image", v.image, "vehicle_number", v.number,
                "type", v.type, "createdAt", display(v.inTime), "out_time", iso(v.outTime),
                "is_pre_authorized", false, "category", v.category, "unit", unitJson(store.unit(v.unitId)),
                "unFormatDate", iso(v.inTime));
    }

    // ---- small helpers ----

    /** {results:{count,rows}, cursors} for one page of rows; a page past the end has no rows. */
    private static <T> Map<String, Object> page(List<T> all, int page, Function<T, Object> view) {
        int totalPages = Math.max(1, (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        int from = Math.min(all.size(), (page - 1) * PAGE_SIZE);
        int to = Math.min(all.size(), from + PAGE_SIZE);
        List<Object> rows = all.subList(from, to).stream().map(view).collect(Collectors.toList());
        boolean hasNext = page < totalPages;
        return map(
                "results", map("count", all.size(), "rows", rows),
                "cursors", map(
                        "currentPage", page, "totalPages", totalPages, "hasNext", hasNext,
                        "hasPrevious", page > 1, "nextPage", hasNext ? page + 1 : null,
                        "previousPage", page > 1 ? page - 1 : null));
    }

    private static <T> List<Map<String, Object>> list(List<T> items, Function<T, Map<String, Object>> view) {
        return items.stream().map(view).collect(Collectors.toList());
    }

    private static List<Store.VisitorLog> newestFirst(List<Store.VisitorLog> logs, Predicate<Store.VisitorLog> filter) {
        return logs.stream().filter(filter)
                .sorted(Comparator.comparingLong((Store.VisitorLog l) -> l.id).reversed())
                .collect(Collectors.toList());
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            m.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return m;
    }

    private static String require(String value, String name) {
        if (value == null) {
            throw new Fail(400, name + " is required");
        }
        return value;
    }

    private static String orElse(String value, String fallback) {
        return value != null ? value : fallback;
    }

    /** True when needle is null, else a case-insensitive substring test. */
    private static boolean contains(String text, String needle) {
        return needle == null || (text != null && text.toLowerCase().contains(needle.toLowerCase()));
    }

    /** A vehicle number without spaces and dashes, in upper case. */
    private static String plate(String number) {
        return number == null ? "" : number.replaceAll("[\\s-]", "").toUpperCase();
    }

    private static String display(Instant t) {
        return t == null ? null : DISPLAY.format(t);
    }

    private static String iso(Instant t) {
        return t == null ? null : ISO.format(t);
    }

    private static LocalDate localDate(Instant t) {
        return t.atZone(ZoneId.systemDefault()).toLocalDate();
    }

    private static LocalDate date(String text, String name) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new Fail(400, name + " must be yyyy-MM-dd");
        }
    }
}
