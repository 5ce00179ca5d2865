/*
 * An incentive-points type: id and post type, both defaulting to empty strings.
 */
package com.evdatix.qtt.mvp.model.entity.ji_li_fen

data class JiLiFenTypeModel(val id: String = "", val postType: String = "")
