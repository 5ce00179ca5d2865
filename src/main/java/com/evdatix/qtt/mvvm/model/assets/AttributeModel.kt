/*
 * Pairs two lists of AttrKey entries, exposed as key and value.
 */
package com.evdatix.qtt.mvvm.model.assets

class AttributeModel(var key:List<AttrKey>,var value:List<AttrKey>)
