/*
 * Stand-in for the app's backend server, which can't be had here: the API center that maps an auth
 * code to the personnel API's URL (GET Constants.API_CENTER + code), and that API, one URL taking
 * form-encoded POSTs routed on their "action" field and answered with {"status","message","data"}.
 * It keeps an in-memory store seeded from seed.json, where days are offsets from today and shifts
 * are weekly patterns, and computes every reply from the request and the store.
 */
package com.melrivel.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StandInServer {

    private static final Gson GSON = new Gson();
    private static final DateTimeFormatter DAY = format("MM/dd/yyyy hh:mm:ss a"), MDY = format("MM/dd/yyyy"),
            SHORT = format("M/d/yyyy"), LONG = format("MMMM d, yyyy"), HM = format("HH:mm"), ID = format("yyyyMMdd"),
            QUERY = format("[yyyy/M/d][M/d/yyyy][yyyy-M-d]");

    private final Seed seed;
    private final LocalDate today = LocalDate.now();
    private final Map<Integer, Staff> staffs = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> pushTokens = new ConcurrentHashMap<>();
    private final List<Req> requests = new ArrayList<>();
    private int nextId = 1001;
    private final HttpServer server;

    /** Binds 127.0.0.1 on a free port with a fresh store seeded from seed.json. */
    public static StandInServer start() throws IOException {
        try (Reader in = new InputStreamReader(StandInServer.class.getResourceAsStream("seed.json"), UTF_8)) {
            return new StandInServer(GSON.fromJson(in, Seed.class));
        }
    }

    private StandInServer(Seed seed) throws IOException {
        this.seed = seed;
        for (Staff s : seed.staffs) staffs.put(s.staff_id, s);
        for (SeedLeave l : seed.leaves) {
            LocalDate day = today;
            for (int found = 0; found < Math.abs(l.shift); ) {
                day = day.plusDays(Integer.signum(l.shift));
                if (shift(l.staff_id, day) != null) found++;
            }
            add(new Req("Leave", l.staff_id, shift(l.staff_id, day), l.form)).status = l.status;
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/center/", ex -> serve(ex, true));
        server.createContext("/api", ex -> serve(ex, false));
        server.start();
    }

    /** The URL Constants.API_CENTER is set to; the app appends the auth code. */
    public String apiCenterUrl() {
        return base() + "/center/";
    }

    public void stop() {
        server.stop(0);
    }

    /** The push token last registered for the staff member by ValidateUser or UpdatePushToken. */
    public String pushTokenOf(String staffId) {
        return pushTokens.get(staffId);
    }

    private String base() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    // Requests are handled one at a time on the server's own thread, so the store needs no locks.
    private void serve(HttpExchange ex, boolean center) throws IOException {
        JsonObject reply;
        try {
            reply = envelope("200", "OK", center ? apiCenter(ex.getRequestURI().getPath().substring("/center/".length())) : handle(form(ex)));
        } catch (Fail f) {
            reply = envelope(f.status, f.getMessage(), f.data);
        } catch (RuntimeException e) {
            reply = envelope("500", String.valueOf(e), null);
        }
        byte[] body = GSON.toJson(reply).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private Object apiCenter(String authCode) {
        if (!seed.auth_codes.contains(authCode)) throw new Fail("404", "Invalid authorization code", null);
        return obj("api_url", base() + "/api");
    }

    private Object handle(Map<String, String> p) {
        String action = p.getOrDefault("action", "");
        if (action.equals("ValidateUser")) return validateUser(p);
        Integer me = tokens.get(p.get("token"));
        if (me == null || !p.getOrDefault("staff_id", "").equals(me + "")) throw new Fail("401", "Token has expired", null);
        switch (action) {
            case "UpdatePushToken":
                pushTokens.put(me + "", p.getOrDefault("push_token", ""));
                return null;
            case "GetStaffs":
                return seed.staffs;
            case "GetCalendar":
                return calendar(p);
            case "GetOTCTBadge":
                return obj("badge", requests.stream().filter(r -> r.kind.equals("CTOT") && r.status.equals("PENDING")
                        && inScope(staffs.get(r.staff), p)).count() + "");
            case "GetLeaveType":
                return seed.leave_types;
            case "GetLeaveList":
                return leaveList(me);
            case "GetLeaveSummary":
                return leaveSummary(me, p.get("leave_type_id"));
            case "GetLeaveBalance": {
                Balance b = seed.leave_balances.get(p.get("leave_type_id"));
                return obj("hasLimited", b != null, "balance", hours(b == null ? 0 : b.carry + b.yearly - used(me, p.get("leave_type_id"), 0)));
            }
            case "GetLeaveDetail":
                return leaveDetail(mine("Leave", p.get("leave_id"), me));
            case "DeleteLeave": {
                Req r = mine("Leave", p.get("leave_id"), me);
                if (!r.status.equals("PENDING")) throw new Fail("400", "Only a pending leave can be deleted", null);
                requests.remove(r);
                return null;
            }
            case "CancelApprovedLeave":
                return cancelLeave(mine("Leave", p.get("leave_id"), me), p);
            case "AddLeave":
                return addLeave(me, p);
            case "GetApprovalByStatus":
                return obj("assign_to_type_id", seed.users.stream().filter(u -> u.staff_id == me).findFirst().get().assign_to_type_id);
            case "GetAssignToGroups":
            case "GetAssignToStaffs":
            case "GetAssignToGroupsAndStaffs":
                return approvers(action, p.get("type"));
            case "GetOvertimeAndComptimeType":
                return seed.ctot_types;
            case "GetOvertimeAndComptimeSource":
                return seed.ctot_sources.getOrDefault(p.get("type_id"), new JsonArray());
            case "GetTimeByHours":
                return seed.time_by_hours.getOrDefault(p.get("type_id"), new JsonArray());
            case "AddOvertimeOrComptime":
                return addCtot(me, p);
            case "AddScheduleSwitch": {
                Staff other = staff(p.get("to_staff_id"));
                LocalDateTime[] theirs = shiftOf(other.staff_id, p.get("to_data_id"));
                add(new Req("Switch", me, shiftOf(me, p.get("from_data_id")), p)).swapWith(other.staff_id, theirs);
                return List.of();
            }
            case "AddScheduleSubstitute": {
                Staff other = staff(p.get("to_staff_id"));
                LocalDateTime[] shift = shiftOf(me, p.get("from_data_id"));
                JsonObject t = JsonParser.parseString(p.get("substitute_time")).getAsJsonObject();
                LocalDateTime[] time = {at(t, "date_from", "time_from"), at(t, "date_to", "time_to")};
                if (time[0].isBefore(shift[0]) || time[1].isAfter(shift[1]) || !time[0].isBefore(time[1]))
                    throw new Fail("400", "Substitute time must lie within the shift", List.of());
                add(new Req("Substitute", me, time, p)).swapWith(other.staff_id, shift);
                return List.of();
            }
            case "GetOvertimeOrComptimeHistory":
                return history(me, "CTOT");
            case "GetSwitchHistory":
                return history(me, "Switch");
            case "GetSubstituteHistory":
                return history(me, "Substitute");
            case "GetOvertimeOrComptimeDetail":
                return ctotDetail(mine("CTOT", p.get("id"), me));
            case "GetSwitchDetail":
                return shiftChangeDetail(mine("Switch", p.get("id"), me));
            case "GetSubstituteDetail":
                return shiftChangeDetail(mine("Substitute", p.get("id"), me));
            case "GetNotificationList":
                return notifications(me);
            case "SaveMobileJobResponse":
                for (JsonObject n : notifications(me))
                    if (n.getAsJsonObject("notification_content").get("notification_mobile_id").getAsString().equals(p.get("notification_mobile_id"))) {
                        n.addProperty("response_content", p.get("response"));
                        return List.of();
                    }
                throw new Fail("404", "Notification not found", List.of());
            default:
                throw new Fail("404", "Unknown action " + action, null);
        }
    }

    private Object validateUser(Map<String, String> p) {
        for (User u : seed.users) {
            if (!u.login_id.equals(p.get("login_id")) || !u.pwd.equals(p.get("pwd"))) continue;
            String token = UUID.randomUUID().toString();
            tokens.put(token, u.staff_id);
            if (!p.getOrDefault("push_token", "").isEmpty()) pushTokens.put(u.staff_id + "", p.get("push_token"));
            Staff s = staffs.get(u.staff_id);
            return obj("staff_id", u.staff_id, "staff_name", s.staff_name, "staff_type", u.staff_type, "department", s.region_name,
                    "leave_assign_to_type_id", u.assign_to_type_id, "is_need_to_select_assign_to", !u.assign_to_type_id.equals("AUTO"),
                    "can_select_diff_office", false, "token", token, "phone_number", u.phone_number, "address", u.address,
                    "email", u.email, "team_code", s.team_code, "region_id", s.region_id);
        }
        throw new Fail("401", "Invalid login ID or password", null);
    }

    /** One entry per day from from_date to to_date inclusive, with the events of the staff in scope. */
    private List<JsonObject> calendar(Map<String, String> p) {
        String type = p.getOrDefault("calendar_type_id", "");
        List<JsonObject> days = new ArrayList<>();
        LocalDate last = LocalDate.parse(p.get("to_date"), QUERY);
        for (LocalDate day = LocalDate.parse(p.get("from_date"), QUERY); !day.isAfter(last); day = day.plusDays(1)) {
            JsonArray events = new JsonArray();
            int offset = (int) ChronoUnit.DAYS.between(today, day);
            if (ofType(type, "Work")) {
                // Staff on the same hours share one shift event, as the day summary lists them together.
                Map<String, JsonObject> shifts = new LinkedHashMap<>();
                for (Staff s : staffs.values()) {
                    LocalDateTime[] shift = shift(s.staff_id, day);
                    if (shift == null || !inScope(s, p)) continue;
                    JsonObject e = shifts.get(interval(shift));
                    if (e == null) {
                        shifts.put(interval(shift), e = event("Work", shift, true, hours(shift), "", "", s.staff_id));
                        e.addProperty("hr_sched_data_id", s.staff_id + "-" + day.format(ID));
                    } else {
                        e.getAsJsonArray("staffs").add(staffData(s.staff_id));
                    }
                }
                shifts.values().forEach(events::add);
            }
            // Seeded trainings and on-call duties, with the staff of each who are in scope.
            for (SeedEvent e : seed.events) {
                int[] inScope = e.staffs.stream().filter(id -> inScope(staffs.get(id), p)).mapToInt(Integer::intValue).toArray();
                if (e.day == offset && inScope.length > 0 && ofType(type, e.calendar_type)) {
                    LocalDateTime[] at = span(day, e.from, e.to);
                    events.add(event(e.calendar_type, at, true, hours(at), "", e.type, inScope));
                }
            }
            for (Req r : requests) {
                String calendarType = r.kind.equals("Leave") ? "Leave" : r.kind.equals("CTOT") ? "Overtime" : "Assignment";
                if (r.at[0].toLocalDate().equals(day) && !r.status.equals("CANCELLED")
                        && ofType(type, calendarType)
                        && (inScope(staffs.get(r.staff), p) || r.other != 0 && inScope(staffs.get(r.other), p)))
                    events.add(event(calendarType, r.at, r.timed(), r.kind.equals("CTOT") ? r.f("actual_hour") : hours(r.at),
                            r.status, typeName(r), r.other == 0 ? new int[]{r.staff} : new int[]{r.staff, r.other}));
            }
            days.add(obj("date", day.atStartOfDay().format(DAY), "is_holiday", seed.holidays.containsKey(offset),
                    "holiday_name", seed.holidays.getOrDefault(offset, ""),
                    "blackout_data", seed.blackouts.getOrDefault(offset, new JsonArray()), "event_data", events));
        }
        return days;
    }

    private JsonObject event(String calendarType, LocalDateTime[] at, boolean timed, Object elapsed, String status, String type, int... staffIds) {
        JsonArray list = new JsonArray();
        for (int id : staffIds) list.add(staffData(id));
        return obj("calendar_type_id", seed.calendar_types.get(calendarType), "calendar_type_name", calendarType,
                "from_date", at[0].format(MDY), "to_date", at[1].format(MDY), "from_time", timed ? at[0].format(HM) : "",
                "to_time", timed ? at[1].format(HM) : "", "elapsed_time", elapsed, "status", status, "type", type, "title", "",
                "team", staffs.get(staffIds[0]).team_name, "staffs", list);
    }

    /** An empty calendar_type_id asks for every type. */
    private boolean ofType(String typeId, String calendarType) {
        return typeId.isEmpty() || typeId.equals(seed.calendar_types.get(calendarType));
    }

    private static boolean inScope(Staff s, Map<String, String> p) {
        return matches(p.get("region_id"), s.region_id + "", "-1") && matches(p.get("team_code"), s.team_code, "-11")
                && matches(p.get("for_staff_id"), s.staff_id + "", "-111");
    }

    /** An empty filter or the app's "All" code matches everything. */
    private static boolean matches(String filter, String value, String all) {
        return filter == null || filter.isEmpty() || filter.equals(all) || filter.equals(value);
    }

    /** The staff member's shift starting on the day, as {start, end}, or null on a day off. */
    private LocalDateTime[] shift(int staffId, LocalDate day) {
        for (Shift s : seed.shifts.getOrDefault(staffId + "", List.of())) {
            if (s.days.indexOf('0' + day.getDayOfWeek().getValue()) < 0) continue;
            return span(day, s.from, s.to);
        }
        return null;
    }

    /** From and to HH:mm times starting on the day, as {start, end}; an end at or before the start is next day. */
    private static LocalDateTime[] span(LocalDate day, String from, String to) {
        LocalDateTime start = day.atTime(LocalTime.parse(from)), end = day.atTime(LocalTime.parse(to));
        return new LocalDateTime[]{start, end.isAfter(start) ? end : end.plusDays(1)};
    }

    /** The shift an hr_sched_data_id ("staff id-yyyyMMdd") names, if it is the staff member's. */
    private LocalDateTime[] shiftOf(int staffId, String hrSchedDataId) {
        String prefix = staffId + "-";
        LocalDateTime[] shift = hrSchedDataId != null && hrSchedDataId.matches(prefix + "\\d{8}")
                ? shift(staffId, LocalDate.parse(hrSchedDataId.substring(prefix.length()), ID)) : null;
        if (shift == null) throw new Fail("400", "Invalid shift " + hrSchedDataId, List.of());
        return shift;
    }

    private List<JsonObject> leaveList(int me) {
        List<JsonObject> list = new ArrayList<>();
        for (Req r : requests)
            if (r.kind.equals("Leave") && r.staff == me)
                list.add(0, obj("leave_id", r.id, "duration", r.at[0].format(MDY) + " " + interval(r.at), "status", r.status,
                        "leave_type_name", typeName(r)));
        return list;
    }

    private JsonObject leaveDetail(Req r) {
        return obj("date", r.at[0].format(LONG), "time", interval(r.at), "leave_type_name", typeName(r), "status", r.status,
                "elapsed_time", hours(r.at), "reason", r.f("reason"), "approve_by_staff_name", staffName(r.f("approved_by")),
                "approve_by_staff_id", r.f("approved_by"), "assign_approval_to_staff", staffName(r.f("assign_to_staff_id")),
                "assign_approval_to_staff_id", r.f("assign_to_staff_id"), "assign_approval_to_group", groupName(r.f("assign_to_group_id")),
                "assign_approval_to_group_id", r.f("assign_to_group_id"), "is_cancellable", cancellable(r), "is_deletable", r.status.equals("PENDING"));
    }

    private boolean cancellable(Req r) {
        return r.status.equals("FINAL APPROVAL") && r.at[0].isAfter(LocalDateTime.now());
    }

    /** Cancels at once when no approver is given (AUTO), else routes the cancellation to the approver. */
    private Object cancelLeave(Req r, Map<String, String> p) {
        if (!cancellable(r)) throw new Fail("400", "Only an approved leave still to come can be cancelled", null);
        String group = p.getOrDefault("assign_to_group_id", ""), staff = p.getOrDefault("assign_to_staff_id", "");
        if (group.isEmpty() && staff.isEmpty()) {
            r.status = "CANCELLED";
        } else {
            r.status = "CANCEL PENDING";
            r.form.put("assign_to_group_id", group);
            r.form.put("assign_to_staff_id", staff);
            r.form.remove("approved_by");
        }
        return null;
    }

    /** Every row must lie within one of the user's shifts and overlap none of their leaves. */
    private Object addLeave(int me, Map<String, String> p) {
        find(seed.leave_types, "leave_type_id", p.get("leave_type_id"));
        List<Req> rows = new ArrayList<>();
        List<JsonObject> invalid = new ArrayList<>(), exist = new ArrayList<>();
        for (JsonElement e : dates(p)) {
            JsonObject o = e.getAsJsonObject();
            LocalDateTime[] row = {at(o, "date_from", "time_from"), at(o, "date_to", "time_to")};
            LocalDateTime[] sameDay = shift(me, row[0].toLocalDate()), dayBefore = shift(me, row[0].toLocalDate().minusDays(1));
            if (!row[0].isBefore(row[1]) || !within(row, sameDay) && !within(row, dayBefore)) invalid.add(obj("invalid_date", o.get("date_from").getAsString()));
            for (Req r : requests)
                if (r.kind.equals("Leave") && r.staff == me && !r.status.equals("CANCELLED") && r.at[0].isBefore(row[1]) && row[0].isBefore(r.at[1]))
                    exist.add(obj("exist_request", r.at[0].format(MDY) + " " + interval(r.at)));
            rows.add(new Req("Leave", me, row, p));
        }
        if (!invalid.isEmpty()) throw new Fail("400", "Invalid date, not on your shift", invalid);
        if (!exist.isEmpty()) throw new Fail("400", "A request already exists", exist);
        rows.forEach(this::add);
        return List.of();
    }

    /** The request's dates rows; a request without any is refused. */
    private static JsonArray dates(Map<String, String> p) {
        JsonArray dates = JsonParser.parseString(p.get("dates")).getAsJsonArray();
        if (dates.isEmpty()) throw new Fail("400", "Choose at least one date", List.of());
        return dates;
    }

    private static boolean within(LocalDateTime[] row, LocalDateTime[] shift) {
        return shift != null && !row[0].isBefore(shift[0]) && !row[1].isAfter(shift[1]);
    }

    /** One CT/OT request per dates row, keeping the row's hours and time-by-hours option. */
    private Object addCtot(int me, Map<String, String> p) {
        find(seed.ctot_sources.getOrDefault(p.get("type_id"), new JsonArray()), "source_id", p.get("source_id"));
        List<Req> rows = new ArrayList<>();
        for (JsonElement e : dates(p)) {
            JsonObject o = e.getAsJsonObject();
            Map<String, String> form = new HashMap<>(p);
            o.keySet().forEach(k -> form.put(k, o.get(k).getAsString()));
            Req r = new Req("CTOT", me, new LocalDateTime[]{at(o, "date_from", "time_from"), at(o, "date_to", "time_to")}, form);
            timeByHour(r); // an unknown time-by-hours option fails here, before anything is stored
            rows.add(r);
        }
        rows.forEach(this::add);
        return List.of();
    }

    private String timeByHour(Req r) {
        return r.timed() ? "" : find(seed.time_by_hours.getOrDefault(r.f("type_id"), new JsonArray()), "id", r.f("ass_info")).get("name").getAsString();
    }

    private List<JsonObject> history(int me, String kind) {
        List<JsonObject> list = new ArrayList<>();
        for (Req r : requests)
            if (r.kind.equals(kind) && r.staff == me)
                list.add(0, obj("id", r.id + "", "type", typeName(r), "name", kind.equals("CTOT") ? sourceName(r) : staffs.get(r.other).staff_name,
                        "status", r.status, "date", r.at[0].format(MDY), "time", r.timed() ? interval(r.at) : timeByHour(r)));
        return list;
    }

    private JsonObject ctotDetail(Req r) {
        return obj("type_name", typeName(r), "source_name", sourceName(r), "call_out", r.f("call_out"), "state", r.f("state"),
                "victim", r.f("victim"), "vehicle_number", r.f("vehicle_number"), "assign_to_group_name", groupName(r.f("assign_to_group_id")),
                "assign_to_staff_name", staffName(r.f("assign_to_staff_id")), "date_from", r.at[0].format(SHORT), "date_to", r.at[1].format(SHORT),
                "time_from", r.timed() ? r.at[0].format(HM) : "", "time_to", r.timed() ? r.at[1].format(HM) : "", "time_by_hour", timeByHour(r),
                "calculated_hour", r.f("calculated_hour"), "actual_hour", r.f("actual_hour"), "reason", r.f("reason"),
                "ct_rate", find(seed.ctot_types, "type_id", r.f("type_id")).get("comp_time_rate").getAsString());
    }

    /** A switch goes from my shift to theirs; a substitute from my shift to the time they take over. */
    private JsonObject shiftChangeDetail(Req r) {
        String prefix = r.kind.toLowerCase(Locale.ENGLISH) + "_";
        LocalDateTime[] from = r.kind.equals("Switch") ? r.at : r.otherAt, to = r.kind.equals("Switch") ? r.otherAt : r.at;
        Staff other = staffs.get(r.other);
        return obj(prefix + "from_staff_date", from[0].format(SHORT), prefix + "to_staff_date", to[0].format(SHORT),
                prefix + "from_staff_time", interval(from), prefix + "to_staff_time", interval(to), "department", other.region_name,
                "team", other.team_name, "staff", other.staff_name, "assign_to_group_name", groupName(r.f("assign_to_group_id")),
                "assign_to_staff_name", staffName(r.f("assign_to_staff_id")), "reason", r.f("reason"));
    }

    /** Yearly earnings and carry of the leave type, with each month's earned, used and running balance. */
    private JsonObject leaveSummary(int me, String leaveTypeId) {
        Balance b = seed.leave_balances.getOrDefault(leaveTypeId, new Balance());
        List<JsonObject> months = new ArrayList<>();
        double balance = b.carry;
        for (int m = 1; m <= 12; m++) {
            double used = used(me, leaveTypeId, m);
            balance += b.yearly / 12 - used;
            months.add(obj("month", Month.of(m).name(), "earned", hours(b.yearly / 12), "used", hours(used), "balance", hours(balance)));
        }
        return obj("current_year_earnings", hours(b.yearly), "last_year_carry", hours(b.carry), "total_due", hours(b.yearly + b.carry), "month_data", months);
    }

    /** Hours of the staff member's leaves of the type this year, in the month given (0 for all), cancelled ones aside. */
    private double used(int me, String leaveTypeId, int month) {
        double used = 0;
        for (Req r : requests)
            if (r.kind.equals("Leave") && r.staff == me && r.f("leave_type_id").equals(leaveTypeId) && !r.status.equals("CANCELLED")
                    && r.at[0].getYear() == today.getYear() && (month == 0 || r.at[0].getMonthValue() == month))
                used += hours(r.at);
        return used;
    }

    /** The approver groups of the request type ("Leave" or "CTOT"), their staff, or both. */
    private List<JsonObject> approvers(String action, String type) {
        List<Group> groups = seed.approvers.getOrDefault(type, List.of());
        List<JsonObject> list = new ArrayList<>();
        if (action.equals("GetAssignToStaffs")) {
            Set<Integer> ids = new LinkedHashSet<>();
            groups.forEach(g -> ids.addAll(g.staffs));
            ids.forEach(id -> list.add(staffData(id)));
            return list;
        }
        for (Group g : groups) {
            JsonObject o = obj("level_code", g.level_code, "level_name", g.level_name);
            if (action.equals("GetAssignToGroupsAndStaffs")) {
                JsonArray members = new JsonArray();
                g.staffs.forEach(id -> members.add(staffData(id)));
                o.add("staffs_data", members);
            }
            list.add(o);
        }
        return list;
    }

    private List<JsonObject> notifications(int me) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject n : seed.notifications)
            if (n.getAsJsonObject("notification_content").get("staff_id").getAsString().equals(me + "")) list.add(n);
        return list;
    }

    private Req add(Req r) {
        r.id = nextId++;
        requests.add(r);
        return r;
    }

    /** The user's own request of the kind with the id, or a 404. */
    private Req mine(String kind, String id, int me) {
        for (Req r : requests) if (r.kind.equals(kind) && r.staff == me && (r.id + "").equals(id)) return r;
        throw new Fail("404", kind + " request " + id + " not found", null);
    }

    private String typeName(Req r) {
        if (r.kind.equals("Leave")) return find(seed.leave_types, "leave_type_id", r.f("leave_type_id")).get("leave_type_name").getAsString();
        if (r.kind.equals("CTOT")) return find(seed.ctot_types, "type_id", r.f("type_id")).get("type_name").getAsString();
        return r.kind;
    }

    private String sourceName(Req r) {
        return find(seed.ctot_sources.get(r.f("type_id")), "source_id", r.f("source_id")).get("source_name").getAsString();
    }

    private Staff staff(String staffId) {
        Staff s = staffId == null || !staffId.matches("\\d+") ? null : staffs.get(Integer.parseInt(staffId));
        if (s == null) throw new Fail("400", "Unknown staff " + staffId, List.of());
        return s;
    }

    private JsonObject staffData(int staffId) {
        return obj("staff_id", staffId, "staff_name", staffs.get(staffId).staff_name);
    }

    private String staffName(String staffId) {
        return staffId.matches("\\d+") && staffs.containsKey(Integer.parseInt(staffId)) ? staffs.get(Integer.parseInt(staffId)).staff_name : "";
    }

    private String groupName(String levelCode) {
        for (List<Group> groups : seed.approvers.values())
            for (Group g : groups) if (g.level_code.equals(levelCode)) return g.level_name;
        return "";
    }

    private static JsonObject find(JsonArray list, String key, String value) {
        for (JsonElement e : list) if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        throw new Fail("400", "Unknown " + key + " " + value, List.of());
    }

    private static LocalDateTime at(JsonObject o, String date, String time) {
        return LocalDate.parse(o.get(date).getAsString(), MDY).atTime(o.has(time) ? LocalTime.parse(o.get(time).getAsString()) : LocalTime.MIDNIGHT);
    }

    private static String interval(LocalDateTime[] at) {
        return at[0].format(HM) + " - " + at[1].format(HM);
    }

    private static double hours(LocalDateTime[] at) {
        return ChronoUnit.MINUTES.between(at[0], at[1]) / 60.0;
    }

    private static String hours(double hours) {
        return String.format(Locale.ENGLISH, "%.2f", hours);
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) o.add((String) keysAndValues[i], GSON.toJsonTree(keysAndValues[i + 1]));
        return o;
    }

    private static JsonObject envelope(String status, String message, Object data) {
        return obj("status", status, "message", message, "data", data);
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        for (String pair : new String(ex.getRequestBody().readAllBytes(), UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) p.put(URLDecoder.decode(pair.substring(0, eq), UTF_8), URLDecoder.decode(pair.substring(eq + 1), UTF_8));
        }
        return p;
    }

    private static DateTimeFormatter format(String pattern) {
        return DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH);
    }

    /** A non-200 reply. */
    private static class Fail extends RuntimeException {
        final String status;
        final Object data;

        Fail(String status, String message, Object data) {
            super(message);
            this.status = status;
            this.data = data;
        }
    }

    /** A leave, CT/OT, switch or substitute request, with the form fields it was made with. */
    private static class Req {
        int id;
        final int staff;
        final String kind;
        final LocalDateTime[] at;
        final Map<String, String> form;
        String status = "PENDING";
        int other;
        LocalDateTime[] otherAt;

        Req(String kind, int staff, LocalDateTime[] at, Map<String, String> form) {
            this.kind = kind;
            this.staff = staff;
            this.at = at;
            this.form = new HashMap<>(form);
        }

        /** For a switch, the other staff member's shift; for a substitute, my shift they take part of. */
        void swapWith(int otherStaff, LocalDateTime[] otherShift) {
            other = otherStaff;
            otherAt = otherShift;
        }

        String f(String key) {
            return form.getOrDefault(key, "");
        }

        /** False for a CT/OT row given by a time-by-hours option instead of clock times. */
        boolean timed() {
            return !form.containsKey("ass_info");
        }
    }

    private static class Seed {
        List<String> auth_codes;
        List<User> users;
        List<Staff> staffs;
        Map<String, String> calendar_types;
        Map<String, List<Shift>> shifts;
        List<SeedEvent> events;
        Map<Integer, String> holidays;
        Map<Integer, JsonArray> blackouts;
        JsonArray leave_types, ctot_types;
        Map<String, Balance> leave_balances;
        List<SeedLeave> leaves;
        Map<String, JsonArray> ctot_sources, time_by_hours;
        Map<String, List<Group>> approvers;
        List<JsonObject> notifications;
    }

    private static class User {
        String login_id, pwd, staff_type, assign_to_type_id, phone_number, address, email;
        int staff_id;
    }

    /** A GetStaffs row; its fields are the reply's keys. */
    private static class Staff {
        int region_id;
        String region_name, team_code, team_name;
        int staff_id;
        String staff_name;
    }

    /** Weekly shift: ISO weekdays ("12345" is Monday to Friday) and HH:mm times; an end at or before the start is next day. */
    private static class Shift {
        String days, from, to;
    }

    /** A seeded training or on-call duty (calendar_type) of the staff on the day, an offset from today. */
    private static class SeedEvent {
        String calendar_type, from, to, type;
        int day;
        List<Integer> staffs;
    }

    private static class Balance {
        double yearly, carry;
    }

    /** A seeded leave over the staff member's whole nth shift after today (before it when negative). */
    private static class SeedLeave {
        int staff_id, shift;
        String status;
        Map<String, String> form;
    }

    private static class Group {
        String level_code, level_name;
        List<Integer> staffs;
    }
}
