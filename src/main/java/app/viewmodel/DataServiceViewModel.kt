/*
 * Wraps an AuthService in a ViewModel and carries three SingleLiveEvent fields, userInfo,
 * userConfig and userStatus, each typed Any?.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import app.auth2.AuthService
import app.voip.SingleLiveEvent

class DataServiceViewModel(val dataService: AuthService) : ViewModel() {

    val userInfo = SingleLiveEvent<Any?>()
    val userConfig = SingleLiveEvent<Any?>()
    val userStatus = SingleLiveEvent<Any?>()

}
