package com.raltafen.chalkboard.models

/**
 * A class used to expose the call state to the callscreen being displayed on the UI.
 */
enum class CallState {
    /**
     * Call progress, failures, incoming-call states and warnings share this one enum.
     */
    CONNECTING, RINGING, RECONNECTING, CONNECTED, DISCONNECT, FAILURE,
    FAILURE_REFRESH_TOKEN, FAILURE_LINE_BUSY,  FAILURE_DECLINED, FAILURE_FORBIDDEN,
    INCOMING_CALL, INCOMING_CALL_REJECTED,
    WARNING_POOR_NETWORK, WARNING_CONSTANT_AUDIO_LEVEL, WARNING_BOTH, WARNING_NONE,
    NONE
}
