/*
 * Parses the HTTP reply's JSON body and passes the minimum and recommended versions to the
 * callback, while a network failure, a missing body, bad JSON or a missing minimum all yield two
 * nulls.
 */
package app.voip

import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONObject

class VersionFetchCallback(private val callback: (String?, String?) -> Unit) : Callback {
  override fun onResponse(call: Call, response: Response) {
    val body = response.body?.string()
    if (body == null) {
      callback(null, null); return
    }
    val json: JSONObject
    val minimum: String
    try {
      json = JSONObject(body)
      minimum = json.getString("minimum")
    } catch (e: Exception) {
      callback(null, null); return
    }
    var recommended: String? = null
    // Recommended is optional, so a missing key leaves it null while minimum is still delivered.
    try {
      recommended = json.getString("recommended")
    } catch (ignored: Exception) {
    }
    callback(minimum, recommended)
  }

  override fun onFailure(call: Call, e: IOException) {
    callback(null, null)
  }
}
