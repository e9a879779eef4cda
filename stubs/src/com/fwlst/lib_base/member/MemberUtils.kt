// Stand-in for com.fwlst.lib_base.member.MemberUtils (lib_base, not served): the membership (billing) gate.
package com.fwlst.lib_base.member

import android.app.Activity

object MemberUtils {
    /** Not a member by default; only a test's own call sets it. */
    var member = false

    /** Runs [block] only for a member; otherwise the gated feature stays closed. */
    fun checkFuncEnableV2(activity: Activity, funcName: String, block: () -> Unit) {
        if (member) block()
    }
}
