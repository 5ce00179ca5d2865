/*
 * Public-field record for a leave request: approval status, applicant, type, start and end, reason
 * and day count. It also holds updateBy and createBy, whose two types have identical fields but
 * cannot be assigned to each other. With no accessors, any field may be null.
 */
package com.evdatix.qtt.mvp.model.entity;

import java.util.List;

public class modeltest {

    public UpdateBy updateBy;
    public CreateBy createBy;
    public String id;
    public String createDate;
    public String updateDate;
    public String procInsId;
    public String approveStatus;
    public String applyUser;
    public String applyDept;
    public String leaveType;
    public String startTime;
    public String endTime;
    public String leaveReason;
    public String totalDays;


    public static class UpdateBy {
        public boolean admin;
        public String id;
        public String roleIds;
        public String roleNames;
        public List<?> roleIdList;
    }

    public static class CreateBy {
        public boolean admin;
        public String id;
        public String roleIds;
        public String roleNames;
        public List<?> roleIdList;
    }
}
