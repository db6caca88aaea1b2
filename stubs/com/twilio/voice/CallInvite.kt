// Stand-in for the Twilio Voice SDK's CallInvite (see Voice.kt).
package com.twilio.voice

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable

class CallInvite(val callSid: String, val from: String?, val to: String, val customParameters: Map<String, String>) : Parcelable {

    /**
     * The call is already CONNECTED when returned, with no audio set up; the real SDK first
     * connects the call's media.
     */
    fun accept(context: Context, listener: Call.Listener): Call {
        val call = Call(callSid, to, listener)
        Voice.activeCalls.add(call)
        call.state = Call.State.CONNECTED
        Handler(Looper.getMainLooper()).post { listener.onConnected(call) }
        return call
    }

    /**
     * Only records callSid in rejected; nothing reaches the caller, unlike the real SDK, which
     * declines the call with the service.
     */
    fun reject(context: Context) {
        rejected.add(callSid)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callSid)
        dest.writeString(from)
        dest.writeString(to)
        dest.writeInt(customParameters.size)
        customParameters.forEach { (k, v) -> dest.writeString(k); dest.writeString(v) }
    }

    companion object {
        /** The sids of the invites that were rejected. */
        @JvmStatic
        val rejected = mutableListOf<String>()

        @JvmField
        val CREATOR = object : Parcelable.Creator<CallInvite> {
            override fun createFromParcel(p: Parcel) = CallInvite(
                p.readString()!!, p.readString(), p.readString()!!,
                (0 until p.readInt()).associate { p.readString()!! to p.readString()!! }
            )

            override fun newArray(size: Int) = arrayOfNulls<CallInvite>(size)
        }
    }
}

class CancelledCallInvite(val callSid: String, val from: String?, val to: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(callSid)
        dest.writeString(from)
        dest.writeString(to)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CancelledCallInvite> {
            override fun createFromParcel(p: Parcel) = CancelledCallInvite(p.readString()!!, p.readString(), p.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<CancelledCallInvite>(size)
        }
    }
}
