/*
 * Mutable address record that embeds an HrSignSet and keeps coordinates, range and flags as
 * strings.
 */
package com.evdatix.qtt.mvvm.model.daka

/**
 * Only id is a val; latitude, longitude, addressRange and isEnable are plain strings, so callers
 * must parse them.
 */
class KaoQinAddressModel (var address:String,
                          var fullAddress:String,
                          var latitude:String,
                          var longitude:String,
                          var addressRange:String,
                          var hrSignSet: HrSignSet,
                          var type:String,
                          var typeName:String,
                          var isEnable:String,
                          val id:String,
                          var  roleType:String,
                          var roleName:String,
                          var remarks:String)
