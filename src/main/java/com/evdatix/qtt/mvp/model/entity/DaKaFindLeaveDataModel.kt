/*
 * Holds one leave record as nullable fields that all start null. Private setters keep code outside
 * the class from assigning them.
 */
package com.evdatix.qtt.mvp.model.entity

/**
 * Not a data class, so two instances compare by identity rather than by field values.
 */
class DaKaFindLeaveDataModel {
    var applyDept: String? = null
        private set
    var applyUser: String? = null
        private set
    var approveStatus: String? = null
        private set
    var createBy: CreateBy? = null
        private set
    var createDate: String? = null
        private set
    var endTime: String? = null
        private set
    var id: String? = null
        private set
    var leaveReason: String? = null
        private set
    var leaveType: String? = null
        private set
    var procInsId: String? = null
        private set
    var startTime: String? = null
        private set
    /**
     * totalDays is a String, so any arithmetic on it needs parsing first.
     */
    var totalDays: String? = null
        private set
    var updateBy: UpdateBy? = null
        private set
    var updateDate: String? = null
        private set

    /**
     * CreateBy and UpdateBy declare the same fields but are separate types, so one cannot be
     * assigned to the other.
     */
    class CreateBy {
        var admin = false
            private set
        var id: String? = null
            private set
        /**
         * The star-projected List means its elements can only be read as Any?.
         */
        var roleIdList: List<*>? = null
            private set
        var roleIds: String? = null
            private set
        var roleNames: String? = null
            private set
    }

    class UpdateBy {
        var admin = false
            private set
        var id: String? = null
            private set
        var roleIdList: List<*>? = null
            private set
        var roleIds: String? = null
            private set
        var roleNames: String? = null
            private set
    }
}
