/*
 * Immutable value holding a code, a user id and a BLiveDef role type.
 */
package com.baijiayun.blive.bean

import com.baijiayun.blive.context.BLiveDef

data class User(
    val code: Int,
    val userId: String,
    val roleType: BLiveDef.BLiveRoleType
) {

}
