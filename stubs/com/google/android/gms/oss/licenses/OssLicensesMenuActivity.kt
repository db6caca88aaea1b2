// Stand-in for Play services' open-source licences screen (play-services-oss-licenses is served only from Google's
// repository): an activity under the title set beforehand. The app opens it from the profile's licences row.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityTitle?.let { title = it }
    }

    companion object {
        private var activityTitle: String? = null

        @JvmStatic
        fun setActivityTitle(title: String) {
            activityTitle = title
        }
    }
}
