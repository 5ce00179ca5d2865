/*
 * Realm model holding a single meeting id string. Its public getter and setter go through the
 * realmGet$/realmSet$ pair, so a Realm-managed proxy can serve the value from the database.
 */
package com.evdatix.qtt.mvvm.model;

import io.realm.RealmObject;
import io.realm.com_evdatix_qtt_mvvm_model_MeetingDisciplineReadRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * 会议纪律已读
 */

public class MeetingDisciplineRead extends RealmObject
        implements com_evdatix_qtt_mvvm_model_MeetingDisciplineReadRealmProxyInterface {

    //会议id
    private String meetingId;

    /**
     * Only a Realm proxy subclass takes this branch; a plain new instance stays unmanaged.
     */
    public MeetingDisciplineRead() {
        // Realm 代理对象需要注入上下文
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getMeetingId() {
        return realmGet$meetingId();
    }

    public void setMeetingId(String meetingId) {
        realmSet$meetingId(meetingId);
    }

    @Override
    public String realmGet$meetingId() {
        return meetingId;
    }

    @Override
    public void realmSet$meetingId(String meetingId) {
        this.meetingId = meetingId;
    }
}
