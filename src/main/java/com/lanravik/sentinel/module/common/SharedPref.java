/*
 * Keeps the app's session and screen state as strings in one private preferences file, each under
 * its own key. The constructor opens the file and creates one editor that every setter reuses.
 * Each setter removes its key, puts the new value and commits synchronously, so the write reaches
 * disk before the setter returns. Getters read directly from the preferences and return a fallback
 * for each key when that key is absent, such as "DEFAULT", "EMPTY", "00:00", "0" or an empty
 * string. clearShared wipes every key asynchronously through a separate editor.
 */
package com.lanravik.sentinel.module.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {

    /**
     * All getters read through this handle. They see a value as soon as any editor commits or
     * applies it.
     */
    private SharedPreferences pref;
    /**
     * Created once in the constructor and shared by every setter. Edits made through it stay
     * pending until its next commit.
     */
    private SharedPreferences.Editor editor;

    /**
     * Uses a fresh editor rather than the shared one and applies it asynchronously. Reads see the
     * empty state at once, while the disk write finishes later.
     */
    public void clearShared() {
        pref.edit().clear().apply();
    }

    /**
     * Each key string matches its constant's name. Changing a key string leaves values already
     * saved under the old string unreachable through these getters.
     */
    private static final String PREF_NAME = "SENTINEL",

            KEY_SET_APP_VERSION = "KEY_SET_APP_VERSION",
            KEY_SET_KNOWLARITY_CALL_STATUS = "KEY_SET_KNOWLARITY_CALL_STATUS",
            KEY_SET_USER_LOGIN_STATUS = "KEY_SET_USER_LOGIN_STATUS",
            KEY_SET_VISITOR_TAB = "KEY_SET_VISITOR_TAB",
            KEY_SET_CHECK_OUT = "KEY_SET_CHECK_OUT",
            KEY_SET_VEHICLE_TAB = "KEY_SET_VEHICLE_TAB",
            KEY_SET_USER_ID = "KEY_SET_USER_ID",
            KEY_SET_ALARM_START_TIME = "KEY_SET_ALARM_START_TIME",
            KEY_SET_ALARM_END_TIME = "KEY_SET_ALARM_END_TIME",
            KEY_SET_STATE_NAME = "KEY_SET_STATE_NAME",
            KEY_SET_PROPERTY_NAME = "KEY_SET_PROPERTY_NAME",
            KEY_SET_FIRE_BASE_TOKEN = "KEY_SET_FIRE_BASE_TOKEN",
            KEY_SET_PROPERTY_INFORMATION = "KEY_SET_PROPERTY_INFORMATION",
            KEY_SET_FRANCHISE_INFORMATION = "KEY_SET_FRANCHISE_INFORMATION",
            KEY_SET_PROVIDER_CATEGORY = "KEY_SET_PROVIDER_CATEGORY",
            KEY_SET_PENDING_VISITOR_UNIT = "KEY_SET_PENDING_VISITOR_UNIT",
            KEY_SET_PENDING_VISITOR_UNIT_DATA = "KEY_SET_PENDING_VISITOR_UNIT_DATA",
            KEY_SET_REGULAR_VERIFICATION_DATA = "KEY_SET_REGULAR_VERIFICATION_DATA";

    /**
     * The lint check is suppressed because the editor is kept open here and committed later by the
     * setters.
     */
    @SuppressLint("CommitPrefEdits")
    public SharedPref(Context context) {
        // Mode 0 is private mode, so the file belongs to this app. Every instance opened with this
        // name through the same context shares the same preferences.
        pref = context.getSharedPreferences(PREF_NAME, 0);
        editor = pref.edit();
    }

    public void setAppVersion(String value) {
        // Removing and then putting the same key in one edit leaves the new value, and every
        // setter below follows this pattern. Passing null to putString acts as a remove, so
        // afterwards the getter returns its fallback.
        editor.remove(KEY_SET_APP_VERSION);
        editor.putString(KEY_SET_APP_VERSION, value);
        // commit blocks until the write is done. Its boolean result is not checked here or in any
        // other setter.
        editor.commit();
    }

    public String getAppVersion() {
        return pref.getString(KEY_SET_APP_VERSION, "1.0.0");
    }

    public void setPropertyName(String value) {
        editor.remove(KEY_SET_PROPERTY_NAME);
        editor.putString(KEY_SET_PROPERTY_NAME, value);
        editor.commit();
    }

    public String getStateName() {
        // Falls back to "WB" when no state has been saved.
        return pref.getString(KEY_SET_STATE_NAME,
                "WB");
    }

    public void setStateName(String value) {
        editor.remove(KEY_SET_STATE_NAME);
        editor.putString(KEY_SET_STATE_NAME, value);
        editor.commit();
    }

    public String getPropertyName() {
        return pref.getString(KEY_SET_PROPERTY_NAME, "");
    }

    /**
     * The token is stored like any other string. An empty string from the getter means none has
     * been saved.
     */
    public void setFirebaseToken(String value) {
        editor.remove(KEY_SET_FIRE_BASE_TOKEN);
        editor.putString(KEY_SET_FIRE_BASE_TOKEN, value);
        editor.commit();
    }

    public String getFirebaseToken() {
        return pref.getString(KEY_SET_FIRE_BASE_TOKEN, "");
    }

    public void setKnowlarityCallStatus(String value) {
        editor.remove(KEY_SET_KNOWLARITY_CALL_STATUS);
        editor.putString(KEY_SET_KNOWLARITY_CALL_STATUS, value);
        editor.commit();
    }

    public String getKnowlarityCallStatus() {
        // The status is stored as text. Before any status is saved, callers read "0".
        return pref.getString(KEY_SET_KNOWLARITY_CALL_STATUS, "0");
    }

    public void setLoginStatus(String value) {
        editor.remove(KEY_SET_USER_LOGIN_STATUS);
        editor.putString(KEY_SET_USER_LOGIN_STATUS, value);
        editor.commit();
    }

    public String getLoginStatus() {
        // An absent key reads as "DEFAULT", never null. For example, calling setLoginStatus(null)
        // removes the key, and this getter then returns "DEFAULT".
        return pref.getString(KEY_SET_USER_LOGIN_STATUS, "DEFAULT");
    }

    public void setVisitorOpenTab(String value) {
        editor.remove(KEY_SET_VISITOR_TAB);
        editor.putString(KEY_SET_VISITOR_TAB, value);
        editor.commit();
    }

    public String getVisitorOpenTab() {
        return pref.getString(KEY_SET_VISITOR_TAB, "DEFAULT");
    }

    public void setCheckOut(String value) {
        editor.remove(KEY_SET_CHECK_OUT);
        editor.putString(KEY_SET_CHECK_OUT, value);
        editor.commit();
    }

    public String getCheckOut() {
        return pref.getString(KEY_SET_CHECK_OUT, "DEFAULT");
    }

    public void setVehicleOpenTab(String value) {
        editor.remove(KEY_SET_VEHICLE_TAB);
        editor.putString(KEY_SET_VEHICLE_TAB, value);
        editor.commit();
    }

    public String getVehicleOpenTab() {
        return pref.getString(KEY_SET_VEHICLE_TAB, "DEFAULT");
    }


    public void setUserID(String value) {
        editor.remove(KEY_SET_USER_ID);
        editor.putString(KEY_SET_USER_ID, value);
        editor.commit();
    }

    public String getUserID() {
        return pref.getString(KEY_SET_USER_ID, "DEFAULT");
    }

    public void setAlarmStartTime(String value) {
        editor.remove(KEY_SET_ALARM_START_TIME);
        editor.putString(KEY_SET_ALARM_START_TIME, value);
        editor.commit();
    }

    public String getAlarmStartTime() {
        // Start and end times are both stored as text and both fall back to "00:00". An unset pair
        // therefore reads as two equal times.
        return pref.getString(KEY_SET_ALARM_START_TIME, "00:00");
    }

    public void setAlarmEndTime(String value) {
        editor.remove(KEY_SET_ALARM_END_TIME);
        editor.putString(KEY_SET_ALARM_END_TIME, value);
        editor.commit();
    }

    public String getAlarmEndTime() {
        return pref.getString(KEY_SET_ALARM_END_TIME, "00:00");
    }

    public void setPropertyInformation(String value) {
        editor.remove(KEY_SET_PROPERTY_INFORMATION);
        editor.putString(KEY_SET_PROPERTY_INFORMATION, value);
        editor.commit();
    }

    public String getPropertyInformation() {
        // An absent value reads as the literal "EMPTY", which is distinct from a stored empty
        // string.
        return pref.getString(KEY_SET_PROPERTY_INFORMATION, "EMPTY");
    }

    public void setFranchiseInformation(String value) {
        editor.remove(KEY_SET_FRANCHISE_INFORMATION);
        editor.putString(KEY_SET_FRANCHISE_INFORMATION, value);
        editor.commit();
    }

    public String getFranchiseInformation() {
        return pref.getString(KEY_SET_FRANCHISE_INFORMATION, "EMPTY");
    }

    public void setProviderCategory(String value) {
        editor.remove(KEY_SET_PROVIDER_CATEGORY);
        editor.putString(KEY_SET_PROVIDER_CATEGORY, value);
        editor.commit();
    }

    public String getProviderCategory() {
        // The fallback here is an empty string, so an unset category and a saved empty one read
        // the same.
        return pref.getString(KEY_SET_PROVIDER_CATEGORY, "");
    }

    public void setPendingVisitorUnit(String value) {
        editor.remove(KEY_SET_PENDING_VISITOR_UNIT);
        editor.putString(KEY_SET_PENDING_VISITOR_UNIT, value);
        editor.commit();
    }

    public String getPendingVisitorUnit() {
        return pref.getString(KEY_SET_PENDING_VISITOR_UNIT, "");
    }

    public void clearPendingVisitorUnit() {
        // Removes only the unit key. The unit data stored under its own key stays in place until
        // setPendingVisitorUnitData or clearShared changes it.
        editor.remove(KEY_SET_PENDING_VISITOR_UNIT);
        editor.commit();
        editor.apply();
    }

    public void setPendingVisitorUnitData(String value) {
        editor.remove(KEY_SET_PENDING_VISITOR_UNIT_DATA);
        editor.putString(KEY_SET_PENDING_VISITOR_UNIT_DATA, value);
        editor.commit();
    }

    public String getPendingVisitorUnitData() {
        return pref.getString(KEY_SET_PENDING_VISITOR_UNIT_DATA, "");
    }

    public void setRegularVisitorVerification(String value) {
        // The new value replaces any earlier one in full, and nothing is merged.
        editor.remove(KEY_SET_REGULAR_VERIFICATION_DATA);
        editor.putString(KEY_SET_REGULAR_VERIFICATION_DATA, value);
        editor.commit();
    }

    public String getRegularVisitorVerification() {
        return pref.getString(KEY_SET_REGULAR_VERIFICATION_DATA, "");
    }
}
