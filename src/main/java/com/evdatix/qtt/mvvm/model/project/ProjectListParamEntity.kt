package com.evdatix.qtt.mvvm.model.project

/** JSON filter of the project list: status and the searched client and maintainer names. */
data class ProjectListParamEntity(val status: String?, val customer: CustomerData, val defendUser: UserData) {
    data class CustomerData(val customerName: String?)
    data class UserData(val name: String?)
}
