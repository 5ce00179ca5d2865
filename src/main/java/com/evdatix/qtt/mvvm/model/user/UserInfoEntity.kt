package com.evdatix.qtt.mvvm.model.user

/** A user's profile as integral/sysIntegral/getUserInfo returns it; photo and backgroundImage are paths under the picture base URL. */
data class UserInfoEntity(
    val name: String? = null,
    val photo: String? = null,
    val sign: String? = null,
    val backgroundImage: String? = null,
    val office: Office? = null
) {
    data class Office(val name: String? = null)
}
