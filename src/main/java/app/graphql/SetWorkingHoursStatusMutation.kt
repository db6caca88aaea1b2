/*
 * Builds and decodes a GraphQL mutation that sets a working-hours status, optionally for one phone
 * number, using Apollo's runtime. The constructor arguments become the operation variables. The
 * variables object exposes them both as a map and through a marshaller that writes them into the
 * request, and composeRequestBody hands the whole operation to OperationRequestBodyComposer. On
 * the way back, DataMapper reads the response into Data, whose nested classes mirror the selection
 * set in OPERATION_DEFINITION. Each FIELDS array lists its class's response fields in
 * constructor-parameter order.
 */
package app.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.internal.OperationRequestBodyComposer
import com.apollographql.apollo.api.internal.QueryDocumentMinifier
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
import okio.ByteString
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.DailyWorkingHoursStatus
import com.raltafen.chalkboard.type.OutOfHoursAutoReplyStatus
import com.raltafen.chalkboard.type.OutOfHoursVoicemailGreetingStatus
import com.raltafen.chalkboard.type.WeekDay
import com.raltafen.chalkboard.type.WorkingHoursStatus

class SetWorkingHoursStatusMutation(
  val phoneNumberId: Input<String?>,
  val status: WorkingHoursStatus
) : Mutation<SetWorkingHoursStatusMutation.Data, SetWorkingHoursStatusMutation.Data, Operation.Variables>, OperationDefaults<SetWorkingHoursStatusMutation.Data, SetWorkingHoursStatusMutation.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap stores the enum value itself under "status", while the marshaller writes its
    // rawValue string, so the two views hold different types for that key.
    override fun valueMap(): Map<String, Any?> {
      val result = mutableMapOf<String, Any?>()
      // The phone number is only sent when it was explicitly given
      if (phoneNumberId.defined) {
        // The key is "phoneNumberID", matching the $phoneNumberID variable in the operation text
        // rather than the input field name phoneNumberId.
        result["phoneNumberID"] = phoneNumberId.value
      }
      result["status"] = status
      return result
    }

    override fun marshaller(): InputFieldMarshaller {
      return object : InputFieldMarshaller {
        override fun marshal(writer: InputFieldWriter) {
          // Writing the value as CustomType.ID rather than as a plain string lets the scalar
          // mapping for the ID type decide how it is encoded.
          if (phoneNumberId.defined) {
            // An undefined Input leaves the key out entirely. A defined null is still written,
            // so an omitted value and an explicit null produce different variables.
            writer.writeCustom("phoneNumberID", CustomType.ID, phoneNumberId.value)
          }
          // status is non-null both in Kotlin and in the operation ($status: WorkingHoursStatus!),
          // so it is always written, as its raw string.
          writer.writeString("status", status.rawValue)
        }
      }
    }
  }

  /**
   * Fixed identifier for the operation text; depending on withOperationId, composeRequestBody can
   * send it instead of, or alongside, the query document.
   */
  override fun operationId(): String =
      "da860c1d3d41502ab7a02189212bf1d2737b498b8ca59a656faeac40bbae1a3f"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * The response data is used as it arrives, so wrapping is the identity.
   */
  override fun wrapData(data: SetWorkingHoursStatusMutation.Data?): SetWorkingHoursStatusMutation.Data? = data

  override fun responseFieldMapper(): ResponseFieldMapper<Data> = DataMapper()

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun composeRequestBody(
    withQueryDocument: Boolean,
    withOperationId: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, withQueryDocument, withOperationId, scalarTypeAdapters)

  /**
   * Equality compares the Input wrapper rather than only its value, so it follows Input's own
   * equality for defined and undefined values.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetWorkingHoursStatusMutation) return false
    return this.phoneNumberId == other.phoneNumberId &&
        this.status == other.status
  }

  /**
   * For example, with a phoneNumberId hash of 7 and a status hash of 3, the result is 31 * 7 + 3 =
   * 220.
   */
  public override fun hashCode(): Int {
    var result = phoneNumberId.hashCode()
    result = 31 * result + status.hashCode()
    return result
  }

  public override fun toString(): String =
      "SetWorkingHoursStatusMutation(phoneNumberID=$phoneNumberId, status=$status)"

  /**
   * The explicit equals, hashCode and toString replace the ones a data class would generate, and
   * each uses only the single field.
   */
  public data class Data(
    val setWorkingHoursStatus: SetWorkingHoursStatus
  ) : Operation.Data, ResponseData {
    public override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      return this.setWorkingHoursStatus == other.setWorkingHoursStatus
    }

    public override fun hashCode(): Int = setWorkingHoursStatus.hashCode()

    public override fun toString(): String = "Data(setWorkingHoursStatus=$setWorkingHoursStatus)"

    public companion object {
      /**
       * The arguments are response name, field name, argument map, optional flag false and no
       * conditions. The nested map sends input {phoneNumberId, status}, and each "kind":
       * "Variable" entry names the operation variable that supplies the value.
       */
      public val FIELDS = arrayOf(
        ResponseField.forObject("setWorkingHoursStatus", "setWorkingHoursStatus", mapOf("input" to mapOf(
              "phoneNumberId" to mapOf(
                "kind" to "Variable",
                "variableName" to "phoneNumberID"),
              "status" to mapOf(
                "kind" to "Variable",
                "variableName" to "status"))), false, emptyList())
      )
    }
  }

  public data class SetWorkingHoursStatus(
    val __typename: String,
    val status: WorkingHoursStatus,
    val workingHours: WorkingHours?
  ) {
    public companion object {
      /**
       * workingHours is the only optional field here, matching the nullable property; __typename
       * and status are required.
       */
      public val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forEnum("status", "status", null, false, emptyList()),
        ResponseField.forObject("workingHours", "workingHours", null, true, emptyList())
      )
    }
  }

  public data class WorkingHours(
    val __typename: String,
    val outOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatus,
    val outOfHoursAutoReplyMessage: String,
    val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus,
    val outOfHoursVoicemailGreetingName: String,
    val workingHours: List<WorkingHour>?
  ) {
    public companion object {
      /**
       * Only the nested list may be absent; the auto-reply and voicemail fields are required and
       * typed as non-null.
       */
      public val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forEnum("outOfHoursAutoReplyStatus", "outOfHoursAutoReplyStatus", null, false, emptyList()),
        ResponseField.forString("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", null, false, emptyList()),
        ResponseField.forEnum("outOfHoursVoicemailStatus", "outOfHoursVoicemailStatus", null, false, emptyList()),
        ResponseField.forString("outOfHoursVoicemailGreetingName", "outOfHoursVoicemailGreetingName", null, false, emptyList()),
        ResponseField.forList("workingHours", "workingHours", null, true, emptyList())
      )
    }
  }

  /**
   * day, start and end stay plain strings with no parsing here, while status and weekDay may be
   * null.
   */
  public data class WorkingHour(
    val __typename: String,
    val day: String,
    val start: String,
    val end: String,
    val status: DailyWorkingHoursStatus?,
    val weekDay: WeekDay?
  ) {
    public companion object {
      public val FIELDS = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, emptyList()),
        ResponseField.forString("day", "day", null, false, emptyList()),
        ResponseField.forString("start", "start", null, false, emptyList()),
        ResponseField.forString("end", "end", null, false, emptyList()),
        ResponseField.forEnum("status", "status", null, true, emptyList()),
        ResponseField.forEnum("weekDay", "weekDay", null, true, emptyList())
      )
    }
  }

  public class DataMapper : ResponseFieldMapper<Data> {
    /**
     * The !! turns a null result for the required setWorkingHoursStatus object into a
     * NullPointerException rather than a Data with a missing field. Because reading uses
     * Data.FIELDS[0], the order of that array matters.
     */
    public override fun map(reader: ResponseReader): Data = Data(
      reader.readObject<SetWorkingHoursStatus>(Data.FIELDS[0], SetWorkingHoursStatusResultMapper)!!
    )
  }

  public companion object {
    public const val OPERATION_DEFINITION: String =
        "mutation setWorkingHoursStatus(\$phoneNumberID: ID, \$status: WorkingHoursStatus!) {\n" +
        "  setWorkingHoursStatus(input: {phoneNumberId: \$phoneNumberID, status: \$status}) {\n" +
        "    __typename\n" +
        "    status\n" +
        "    workingHours {\n" +
        "      __typename\n" +
        "      outOfHoursAutoReplyStatus\n" +
        "      outOfHoursAutoReplyMessage\n" +
        "      outOfHoursVoicemailStatus\n" +
        "      outOfHoursVoicemailGreetingName\n" +
        "      workingHours {\n" +
        "        __typename\n" +
        "        day\n" +
        "        start\n" +
        "        end\n" +
        "        status\n" +
        "        weekDay\n" +
        "      }\n" +
        "    }\n" +
        "  }\n" +
        "}"

    /**
     * The definition is minified once at class initialization, and queryDocument returns this
     * compact form rather than the readable one.
     */
    public val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(OPERATION_DEFINITION)

    /**
     * The returned name matches the operation name declared in OPERATION_DEFINITION.
     */
    public val OPERATION_NAME: OperationName = object : OperationName {
      public override fun name(): String = "setWorkingHoursStatus"
    }
  }
}
