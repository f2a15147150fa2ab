// Stand-in for the app's REST backend, which can't be had here: the in-memory data of the stub
// server, seeded in code. Every entity is a plain mutable class; ids come from one counter, so ids
// of different kinds never collide. All access goes through the lock on the Store.
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds every seeded and route-created record in package-private mutable fields and lists, which
 * the routes read and change directly while holding the Store's monitor. The public synchronized
 * accessors give tests single values or fresh lists built from the stored data. Records that carry
 * an id get it from newId. The lookups that take a Long give null for a null id, and every lookup
 * gives null when nothing matches. reset clears each collection, sets the counter back to zero and
 * runs seed again, so a reset store gets the same ids as a new one.
 */
public final class Store {

    static final class Property {
        long id;
        String name, state;
        boolean knowlarityCall, callMaskingEnabled;
        String alertStartTime, alertEndTime;
        boolean visitorImageStatus;
    }

    static final class Guard {
        long id;
        String username, password, firstName, lastName, gateNo, gateContactNumber;
        Instant lastLogin;
    }

    static final class Device {
        String deviceId, deviceToken, deviceModel, sdkVersion, appVersionName, appVersionCode;
        long guardId;
    }

    static final class Block {
        long id;
        String name;
    }

    static final class Parking {
        long id;
        String label;
    }

    static final class Unit {
        long id, blockId;
        String unitNo;
        final List<Long> residentIds = new ArrayList<>();
        final List<Parking> parking = new ArrayList<>();
    }

    static final class Vehicle {
        long id;
        String number;
        int type;
    }

    static final class Resident {
        long id;
        String firstName, lastName, phone, email, passCode;
        final List<Vehicle> vehicles = new ArrayList<>();
    }

    static final class Visitor {
        long id;
        String firstName, lastName, phone, image, address, aadhaarFront, aadhaarBack;
    }

    /** One unit of a visitor log (its authorisation) or of a regular visitor (its association). */
    static final class Link {
        long id, unitId;
        String status;
        Instant updatedAt;
    }

    static final class VisitorLog {
        long id, authorizationId, visitorId;
        String type;
        Instant inTime, outTime;
        String purpose, vehicleType, vehicleNo;
        Integer additionalVisitorNo;
        String ecommerceCategory, notes, approvedBy;
        long loggedBy;
        final List<Link> units = new ArrayList<>();
    }

    static final class OtpSession {
        String phone, otp, token;
        boolean verified;
    }

    static final class RegularVisitor {
        long id, visitorId;
        String code;
        Long categoryId;
        boolean serviceProvider;
        String purpose, vehicleType, vehicleNo;
        final List<Link> units = new ArrayList<>();
    }

    static final class Category {
        long id;
        String name;
    }

    static final class Provider {
        long id;
        String tag, companyName;
    }

    static final class Guest {
        long id, unitId, visitorId;
        String otp;
        LocalDate arrivalDate;
        String vehicleType, vehicleNo;
        boolean frequent, verified;
        LocalDate lastEntry;
    }

    static final class VehicleLog {
        long id;
        String number, type, category, image;
        Long blockId, unitId;
        Instant inTime, outTime;
        long guardId;
    }

    static final class Message {
        long id;
        String text;
        Instant createdAt;
        long residentId, unitId;
    }

    static final class GatePass {
        long id, visitorId, unitId, residentId;
        String ticket, status, description;
    }

    static final class WrongParkingAlert {
        long id, residentId;
        String vehicleNo, vehicleOwnerType, notes;
        Instant createdAt;
    }

    static final class Checkpoint {
        long id;
        String name, area, code, latitude, longitude;
    }

    static final class PatrolRoute {
        long id;
        String name, duration, startTime, stopTime;
        boolean active;
        /** Each entry is {route detail id, checkpoint id}, in patrol order. */
        final List<long[]> checkpoints = new ArrayList<>();
    }

    /** A 1x1 transparent PNG, served as the seeded provider icons. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    private final SecureRandom random = new SecureRandom();
    private long nextId;

    Property property;
    final List<Guard> guards = new ArrayList<>();
    final Map<String, Long> tokens = new HashMap<>();
    final Map<String, Device> devices = new LinkedHashMap<>();
    final List<Block> blocks = new ArrayList<>();
    final List<Unit> units = new ArrayList<>();
    final List<Resident> residents = new ArrayList<>();
    final List<Visitor> visitors = new ArrayList<>();
    final List<VisitorLog> logs = new ArrayList<>();
    final Map<String, OtpSession> otpSessions = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final List<RegularVisitor> regularVisitors = new ArrayList<>();
    final List<Category> categories = new ArrayList<>();
    final List<Provider> providers = new ArrayList<>();
    final List<Guest> guests = new ArrayList<>();
    final List<VehicleLog> vehicleLogs = new ArrayList<>();
    final List<Message> messages = new ArrayList<>();
    final List<GatePass> gatePasses = new ArrayList<>();
    final List<WrongParkingAlert> wrongParkingAlerts = new ArrayList<>();
    final Map<String, String> maskedNumbers = new HashMap<>();
    final List<Checkpoint> checkpoints = new ArrayList<>();
    final List<PatrolRoute> routes = new ArrayList<>();
    final List<JsonObject> patrolRuns = new ArrayList<>();
    final List<Map<String, String>> pushOutbox = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();

    Store() {
        seed();
    }

    // ---- read-only accessors for tests ----

    /** The last OTP the server would have sent by SMS to this phone (visitor OTPs), or null. */
    public synchronized String lastOtp(String phone) {
        return lastOtp.get(phone);
    }

    public synchronized int visitorLogCount() {
        return logs.size();
    }

    public synchronized int vehicleLogCount() {
        return vehicleLogs.size();
    }

    public synchronized int patrolRunCount() {
        return patrolRuns.size();
    }

    /** The patrol submitted as the index-th, as it was stored. */
    public synchronized JsonObject patrolRun(int index) {
        return patrolRuns.get(index).deepCopy();
    }

    /** The notes of each wrong-parking alert, in the order they came. */
    public synchronized List<String> wrongParkingAlertNotes() {
        List<String> notes = new ArrayList<>();
        wrongParkingAlerts.forEach(a -> notes.add(a.notes));
        return notes;
    }

    /** The token of each registered device. */
    public synchronized List<String> deviceTokens() {
        List<String> tokens = new ArrayList<>();
        devices.values().forEach(d -> tokens.add(d.deviceToken));
        return tokens;
    }

    public synchronized List<Map<String, String>> pushOutbox() {
        return new ArrayList<>(pushOutbox);
    }

    public synchronized byte[] file(String folder, String name) {
        return files.get(folder + "/" + name);
    }

    // ---- helpers used by the routes (callers hold the lock) ----

    long newId() {
        return ++nextId;
    }

    String digits(int count) {
        StringBuilder sb = new StringBuilder();
        sb.append(1 + random.nextInt(9));
        for (int i = 1; i < count; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    /** Starts a new OTP session for the phone (or renews its OTP) and "sends" the OTP. */
    OtpSession issueOtp(String phone) {
        OtpSession s = otpSessions.get(phone);
        if (s == null) {
            s = new OtpSession();
            s.phone = phone;
            s.token = newToken();
            otpSessions.put(phone, s);
        }
        s.otp = digits(4);
        s.verified = false;
        lastOtp.put(phone, s.otp);
        return s;
    }

    Guard guard(long id) {
        return guards.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    Block block(Long id) {
        return id == null ? null : blocks.stream().filter(b -> b.id == id).findFirst().orElse(null);
    }

    Unit unit(Long id) {
        return id == null ? null : units.stream().filter(u -> u.id == id).findFirst().orElse(null);
    }

    Resident resident(Long id) {
        return id == null ? null : residents.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    Visitor visitor(Long id) {
        return id == null ? null : visitors.stream().filter(v -> v.id == id).findFirst().orElse(null);
    }

    Visitor visitorByPhone(String phone) {
        return visitors.stream().filter(v -> v.phone.equals(phone)).findFirst().orElse(null);
    }

    VisitorLog log(Long id) {
        return id == null ? null : logs.stream().filter(l -> l.id == id).findFirst().orElse(null);
    }

    RegularVisitor regularVisitor(Long id) {
        return id == null ? null : regularVisitors.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    RegularVisitor regularVisitorOf(long visitorId) {
        return regularVisitors.stream().filter(r -> r.visitorId == visitorId).findFirst().orElse(null);
    }

    Category category(Long id) {
        return id == null ? null : categories.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    Guest guest(Long id) {
        return id == null ? null : guests.stream().filter(g -> g.id == id).findFirst().orElse(null);
    }

    VehicleLog vehicleLog(Long id) {
        return id == null ? null : vehicleLogs.stream().filter(v -> v.id == id).findFirst().orElse(null);
    }

    PatrolRoute route(Long id) {
        return id == null ? null : routes.stream().filter(r -> r.id == id).findFirst().orElse(null);
    }

    Checkpoint checkpoint(long id) {
        return checkpoints.stream().filter(c -> c.id == id).findFirst().orElse(null);
    }

    /** Empties the store and seeds it again (POST /api/_stub/reset). */
    synchronized void reset() {
        nextId = 0;
        property = null;
        guards.clear();
        tokens.clear();
        devices.clear();
        blocks.clear();
        units.clear();
        residents.clear();
        visitors.clear();
        logs.clear();
        otpSessions.clear();
        lastOtp.clear();
        regularVisitors.clear();
        categories.clear();
        providers.clear();
        guests.clear();
        vehicleLogs.clear();
        messages.clear();
        gatePasses.clear();
        wrongParkingAlerts.clear();
        maskedNumbers.clear();
        checkpoints.clear();
        routes.clear();
        patrolRuns.clear();
        pushOutbox.clear();
        files.clear();
        seed();
    }

    // ---- seed ----

    private void seed() {
        property = new Property();
        property.id = newId();
        property.name = "Lanravik Residency";
        property.state = "Karnataka";
        property.knowlarityCall = true;
        property.callMaskingEnabled = true;
        property.alertStartTime = "22:00";
        property.alertEndTime = "06:00";
        property.visitorImageStatus = true;

        // The one guard login: username guard@example.com, password guard123.
        Guard g = new Guard();
        g.id = newId();
        g.username = "guard@example.com";
        g.password = "guard123";
        g.firstName = "Ravi";
        g.lastName = "Kumar";
        g.gateNo = "1";
        g.gateContactNumber = "9800000001";
        guards.add(g);

        Block a = addBlock("A");
        Block b = addBlock("B");
        Unit a101 = addUnit(a, "101");
        Unit a102 = addUnit(a, "102");
        Unit a201 = addUnit(a, "201");
        Unit b101 = addUnit(b, "101");
        Unit b102 = addUnit(b, "102");
        addUnit(b, "201");

        Resident anita = addResident(a101, "Anita", "Rao", "9811111101", "111111", "KA01AB1234", 4);
        addResident(a101, "Vikram", "Rao", "9811111102", "111222", "KA01CD5678", 2);
        Resident suresh = addResident(a102, "Suresh", "Nair", "9811111103", "222222", "KA02EF9012", 4);
        addResident(a201, "Meera", "Iyer", "9811111104", "333333", null, 0);
        Resident farhan = addResident(b101, "Farhan", "Ali", "9811111105", "444444", "KA03GH3456", 2);
        addResident(b102, "Lakshmi", "Menon", "9811111106", "555555", "KA04IJ7890", 4);

        for (String name : new String[]{"Maid", "Cook", "Driver", "Milkman", "Newspaper"}) {
            Category c = new Category();
            c.id = newId();
            c.name = name;
            categories.add(c);
        }

        String[][] shops = {{"FLPKT", "Flipkart"}, {"AMAZN", "Amazon"}, {"MYTA", "Myntra"}, {"SWGY", "Swiggy"},
                {"ZOMATO", "Zomato"}, {"OTHERS", "Others"}};
        for (String[] shop : shops) {
            Provider p = new Provider();
            p.id = newId();
            p.tag = shop[0];
            p.companyName = shop[1];
            providers.add(p);
            files.put("icons/" + shop[0].toLowerCase() + ".png", PIXEL);
        }

        LocalDate today = LocalDate.now();
        Visitor priya = addVisitor("Priya", "Sharma", "9822222201");
        Guest g1 = addGuest(a101, priya, "4321", today, false);
        g1.vehicleType = "4";
        g1.vehicleNo = "KA05MN1111";
        Visitor arjun = addVisitor("Arjun", "Das", "9822222202");
        addGuest(b101, arjun, "8765", today, true);

        Visitor kamala = addVisitor("Kamala", "Devi", "9833333301");
        RegularVisitor maid = new RegularVisitor();
        maid.id = newId();
        maid.visitorId = kamala.id;
        maid.code = "246810";
        maid.categoryId = categories.get(0).id;
        maid.serviceProvider = true;
        maid.purpose = "Housekeeping";
        maid.units.add(link(a101.id, "VERIFIED"));
        maid.units.add(link(a102.id, "VERIFIED"));
        regularVisitors.add(maid);

        GatePass pass = new GatePass();
        pass.id = newId();
        pass.visitorId = kamala.id;
        pass.unitId = a101.id;
        pass.residentId = anita.id;
        pass.ticket = "GP-0001";
        pass.status = "VALID";
        pass.description = "Carrying old newspapers out";
        gatePasses.add(pass);

        addMessage(anita, a101, "Expecting a courier around noon, please accept it.", 3);
        addMessage(suresh, a102, "Plumber will come at 4 pm.", 2);
        addMessage(farhan, b101, "Please do not allow sales people to B-101.", 1);

        Checkpoint c1 = addCheckpoint("Main Gate", "Entrance", "CP-001", "12.971599", "77.594566");
        Checkpoint c2 = addCheckpoint("Club House", "Amenities", "CP-002", "12.971899", "77.594866");
        Checkpoint c3 = addCheckpoint("Block A Basement", "Parking", "CP-003", "12.972199", "77.595166");
        Checkpoint c4 = addCheckpoint("Block B Terrace", "Terrace", "CP-004", "12.972499", "77.595466");
        addRoute("Night Round", "45 mins", "22:00", "06:00", true, c1, c2, c3, c4);
        addRoute("Parking Check", "20 mins", "08:00", "20:00", true, c1, c3);
    }

    private Block addBlock(String name) {
        Block b = new Block();
        b.id = newId();
        b.name = name;
        blocks.add(b);
        return b;
    }

    private Unit addUnit(Block block, String number) {
        Unit u = new Unit();
        u.id = newId();
        u.blockId = block.id;
        u.unitNo = number;
        Parking p = new Parking();
        p.id = newId();
        p.label = "P-" + block.name + number;
        u.parking.add(p);
        units.add(u);
        return u;
    }

    private Resident addResident(Unit unit, String first, String last, String phone, String passCode,
                                 String vehicleNo, int vehicleType) {
        Resident r = new Resident();
        r.id = newId();
        r.firstName = first;
        r.lastName = last;
        r.phone = phone;
        r.email = first.toLowerCase() + "." + last.toLowerCase() + "@example.com";
        r.passCode = passCode;
        if (vehicleNo != null) {
            Vehicle v = new Vehicle();
            v.id = newId();
            v.number = vehicleNo;
            v.type = vehicleType;
            r.vehicles.add(v);
        }
        residents.add(r);
        unit.residentIds.add(r.id);
        return r;
    }

    Visitor addVisitor(String first, String last, String phone) {
        Visitor v = new Visitor();
        v.id = newId();
        v.firstName = first;
        v.lastName = last;
        v.phone = phone;
        visitors.add(v);
        return v;
    }

    private Guest addGuest(Unit unit, Visitor visitor, String otp, LocalDate arrival, boolean frequent) {
        Guest g = new Guest();
        g.id = newId();
        g.unitId = unit.id;
        g.visitorId = visitor.id;
        g.otp = otp;
        g.arrivalDate = arrival;
        g.frequent = frequent;
        guests.add(g);
        return g;
    }

    Link link(long unitId, String status) {
        Link l = new Link();
        l.id = newId();
        l.unitId = unitId;
        l.status = status;
        l.updatedAt = Instant.now();
        return l;
    }

    private void addMessage(Resident from, Unit unit, String text, int hoursAgo) {
        Message m = new Message();
        m.id = newId();
        m.text = text;
        m.createdAt = Instant.now().minusSeconds(3600L * hoursAgo);
        m.residentId = from.id;
        m.unitId = unit.id;
        messages.add(m);
    }

    private Checkpoint addCheckpoint(String name, String area, String code, String lat, String lng) {
        Checkpoint c = new Checkpoint();
        c.id = newId();
        c.name = name;
        c.area = area;
        c.code = code;
        c.latitude = lat;
        c.longitude = lng;
        checkpoints.add(c);
        return c;
    }

    private void addRoute(String name, String duration, String start, String stop, boolean active,
                          Checkpoint... points) {
        PatrolRoute r = new PatrolRoute();
        r.id = newId();
        r.name = name;
        r.duration = duration;
        r.startTime = start;
        r.stopTime = stop;
        r.active = active;
        for (Checkpoint c : points) {
            r.checkpoints.add(new long[]{newId(), c.id});
        }
        routes.add(r);
    }
}
