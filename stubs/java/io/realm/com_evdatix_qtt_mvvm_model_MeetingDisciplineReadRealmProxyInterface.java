// Stand-in for the interface Realm's annotation processor generates for MeetingDisciplineRead.
package io.realm;

public interface com_evdatix_qtt_mvvm_model_MeetingDisciplineReadRealmProxyInterface {
    String realmGet$meetingId();

    void realmSet$meetingId(String value);
}
