/*
 * Builds and decodes a GraphQL query that fetches one node by ID. When that node is a PhoneNumber,
 * the query also fetches its working-hours status, its out-of-hours auto-reply and voicemail
 * settings, and its per-day hours. The query object carries the nodeId variable and supplies the
 * minified document, operation ID and name to the Apollo runtime. It returns Data.Mapper to parse
 * the reply. Parsing walks down a chain of nested mappers: Data, Node, the PhoneNumber fragment
 * AsPhoneNumber, WorkingHours, Settings, then a list of WorkingHour. Each mapper reads fields by
 * index from its own companion FIELDS array, so the array order and the read order must stay in
 * step.
 */
package app.graphql

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.ScalarTypeAdapters
import com.apollographql.apollo.api.internal.InputFieldMarshaller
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

/**
 * Query instances are compared and hashed by nodeId alone, so two separate objects built for the
 * same node are equal and share a hash code.
 */
class SettingsWorkingHoursQuery(
  val nodeId: String
) : Query<SettingsWorkingHoursQuery.Data, SettingsWorkingHoursQuery.Data, Operation.Variables>, OperationDefaults<SettingsWorkingHoursQuery.Data, SettingsWorkingHoursQuery.Data, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = Variables(nodeId)

  override fun operationId(): String {
    return OPERATION_ID
  }

  override fun queryDocument(): String {
    return QUERY_DOCUMENT
  }

  override fun variables(): Operation.Variables {
    return variables
  }

  /**
   * Passes this object to Apollo's composer, which takes the operation ID, document and variables
   * from the methods above; the two flags and the scalar adapters are forwarded unchanged.
   */
  override fun composeRequestBody(autoPersistQueries: Boolean, withQueryDocument: Boolean, scalarTypeAdapters: ScalarTypeAdapters): ByteString {
    return OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)
  }

  /**
   * The query's data type and wrapped type are the same, so the parsed Data is returned as it is,
   * null included.
   */
  override fun wrapData(data: Data?): Data? {
    return data
  }

  /**
   * Each call returns a new Data.Mapper, and each mapper makes its own child mappers, so no mapper
   * instance is shared between two parses.
   */
  override fun responseFieldMapper(): ResponseFieldMapper<Data> {
    return Data.Mapper()
  }

  override fun name(): OperationName = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }

    return when (other) {
      is SettingsWorkingHoursQuery -> (this.nodeId == other.nodeId)
      else -> false
    }
  }

  override fun hashCode(): Int {
    return nodeId.hashCode()
  }

  override fun toString(): String = "SettingsWorkingHoursQuery(nodeId=$nodeId)"

  class Data(
    val node: Node?
  ) : Operation.Data, ResponseData {
    /**
     * Entry point of the parse chain; it reads only the top-level node field and hands the nested
     * reader to Node.Mapper.
     */
    class Mapper : ResponseFieldMapper<Data> {
      val nodeFieldMapper: Node.Mapper = Node.Mapper()
      override fun map(reader: ResponseReader): Data {
        // node is declared optional in FIELDS, so a null node in the response gives Data(node =
        // null) rather than an exception; the reader!! only asserts the nested reader handed to
        // the lambda.
        val node: Node? = reader.readObject<Node>(FIELDS[0]) { reader ->
          nodeFieldMapper.map(reader!!)
         }
        return Data(
          node = node
        )
      }
    }

    override fun toString(): String = "Data(node=$node)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is Data -> (this.node == other.node)
        else -> false
      }
    }

    override fun hashCode(): Int {
      // A null node hashes to 0, which keeps hashCode consistent with equals, where two Data
      // objects with null nodes compare equal.
      var result = node?.hashCode() ?: 0
      return result
    }

    companion object {
      /**
       * The node field's id argument is bound to the query variable nodeId, so the value written
       * by Variables.marshaller is what selects the node.
       */
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        // 7 marks an object field
        ResponseField.forObject("node", "node", mapOf(
            "id" to mapOf("kind" to "Variable", "variableName" to "nodeId")
        ), true, emptyList())
      )
    }
  }

  class Node(
    val __typename: String,
    val id: String,
    val nodeId: String,
    val asPhoneNumber: AsPhoneNumber?
  ) {
    /**
     * Reads the four entries of Node.FIELDS in order. __typename, id and nodeId are required, so a
     * missing one throws at its !!. id and nodeId are ID custom scalars that are read as String.
     */
    class Mapper {
      val asPhoneNumberFieldMapper: AsPhoneNumber.Mapper = AsPhoneNumber.Mapper()
      fun map(reader: ResponseReader): Node {
        val __typename: String = reader.readString(FIELDS[0])!!
        val id: String = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val nodeId: String = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
        // readFragment applies the PhoneNumber type condition from FIELDS[3]. The AsPhoneNumber
        // mapper runs only when the node is a PhoneNumber; for any other type asPhoneNumber stays
        // null.
        val asPhoneNumber: AsPhoneNumber? = reader.readFragment(FIELDS[3]) { reader ->
          asPhoneNumberFieldMapper.map(reader!!)
         }
        return Node(
          __typename = __typename,
          id = id,
          nodeId = nodeId,
          asPhoneNumber = asPhoneNumber
        )
      }
    }

    override fun toString(): String = "Node(__typename=$__typename, id=$id, nodeId=$nodeId, asPhoneNumber=$asPhoneNumber)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is Node -> (this.__typename == other.__typename) &&
        (this.id == other.id) &&
        (this.nodeId == other.nodeId) &&
        (this.asPhoneNumber == other.asPhoneNumber)
        else -> false
      }
    }

    /**
     * Combines the field hashes in declaration order with multiplier 31, and a null asPhoneNumber
     * contributes 0; e.g. if the other three hashes were all 1: 1, then 1*31+1 = 32, then 32*31+1
     * = 993, then 993*31+0 = 30783.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + nodeId.hashCode()
      result = result * 31 + (asPhoneNumber?.hashCode() ?: 0)
      return result
    }

    companion object {
      /**
       * The fragment entry reuses the __typename key, and its type condition is what decides
       * whether the PhoneNumber selection is parsed.
       */
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
        ResponseField.forFragment("__typename", "__typename", listOf(ResponseField.Condition.typeCondition(arrayOf("PhoneNumber"))))
      )
    }
  }

  /**
   * Holds the PhoneNumber-only part of the node. id and nodeId are read again here because the
   * fragment's selection includes them, and they come from the same response object Node reads.
   */
  class AsPhoneNumber(
    val __typename: String,
    val id: String,
    val nodeId: String,
    val workingHours: WorkingHours
  ) {
    class Mapper {
      val workingHoursFieldMapper: WorkingHours.Mapper = WorkingHours.Mapper()
      fun map(reader: ResponseReader): AsPhoneNumber {
        val __typename: String = reader.readString(FIELDS[0])!!
        val id: String = reader.readCustomType<String>(FIELDS[1] as ResponseField.CustomTypeField)!!
        val nodeId: String = reader.readCustomType<String>(FIELDS[2] as ResponseField.CustomTypeField)!!
        // workingHours is non-null in FIELDS, so the trailing !! makes the whole parse throw if
        // the response has null there, instead of building a PhoneNumber without hours.
        val workingHours: WorkingHours = reader.readObject<WorkingHours>(FIELDS[3]) { reader ->
          workingHoursFieldMapper.map(reader!!)
         }!!
        return AsPhoneNumber(
          __typename = __typename,
          id = id,
          nodeId = nodeId,
          workingHours = workingHours
        )
      }
    }

    override fun toString(): String = "AsPhoneNumber(__typename=$__typename, id=$id, nodeId=$nodeId, workingHours=$workingHours)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is AsPhoneNumber -> (this.__typename == other.__typename) &&
        (this.id == other.id) &&
        (this.nodeId == other.nodeId) &&
        (this.workingHours == other.workingHours)
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + id.hashCode()
      result = result * 31 + nodeId.hashCode()
      result = result * 31 + workingHours.hashCode()
      return result
    }

    companion object {
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
        ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, null),
        ResponseField.forObject("workingHours", "workingHours", null, false, null)
      )
    }
  }

  class WorkingHours(
    val __typename: String,
    val status: WorkingHoursStatus,
    val settings: Settings?
  ) {
    class Mapper {
      val settingsFieldMapper: Settings.Mapper = Settings.Mapper()
      /**
       * status is required, so a missing value throws at !! before any enum conversion; settings
       * is optional, so a PhoneNumber with no settings still parses with its status set.
       */
      fun map(reader: ResponseReader): WorkingHours {
        val __typename: String = reader.readString(FIELDS[0])!!
        val status: WorkingHoursStatus = reader.readString(FIELDS[1])!!.let {
            WorkingHoursStatus.fromRawValue(it)
          }
        val settings: Settings? = reader.readObject<Settings>(FIELDS[2]) { reader ->
          settingsFieldMapper.map(reader!!)
         }
        return WorkingHours(
          __typename = __typename,
          status = status,
          settings = settings
        )
      }
    }

    override fun toString(): String = "WorkingHours(__typename=$__typename, status=$status, settings=$settings)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is WorkingHours -> (this.__typename == other.__typename) &&
        (this.status == other.status) &&
        (this.settings == other.settings)
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + status.hashCode()
      result = result * 31 + (settings?.hashCode() ?: 0)
      return result
    }

    companion object {
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("status", "status", null, false, null),
        ResponseField.forObject("settings", "settings", null, true, null)
      )
    }
  }

  class Settings(
    val __typename: String,
    val outOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatus,
    val outOfHoursAutoReplyMessage: String,
    val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus,
    val outOfHoursVoicemailGreetingName: String,
    val workingHours: List<WorkingHour?>?
  ) {
    /**
     * This mapper keeps no child mapper field. Each list item gets a new WorkingHour.Mapper, which
     * holds no state, so the only cost is one allocation per item.
     */
    class Mapper {
      fun map(reader: ResponseReader): Settings {
        val __typename: String = reader.readString(FIELDS[0])!!
        val outOfHoursAutoReplyStatus: OutOfHoursAutoReplyStatus = reader.readString(FIELDS[1])!!.let {
            OutOfHoursAutoReplyStatus.fromRawValue(it)
          }
        val outOfHoursAutoReplyMessage: String = reader.readString(FIELDS[2])!!
        val outOfHoursVoicemailStatus: OutOfHoursVoicemailGreetingStatus = reader.readString(FIELDS[3])!!.let {
            OutOfHoursVoicemailGreetingStatus.safeValueOf(it)
          }
        val outOfHoursVoicemailGreetingName: String = reader.readString(FIELDS[4])!!
        // The outer lambda runs once per list element and reads that element as an object. The
        // list itself may be null, and a null element becomes a null entry, which is why the type
        // is List<WorkingHour?>?.
        val workingHours: List<WorkingHour?>? = reader.readList<WorkingHour>(FIELDS[5]) { reader ->
          reader.readObject<WorkingHour> { reader ->
            WorkingHour.Mapper().map(reader)
          }
         }
        return Settings(
          __typename = __typename,
          outOfHoursAutoReplyStatus = outOfHoursAutoReplyStatus,
          outOfHoursAutoReplyMessage = outOfHoursAutoReplyMessage,
          outOfHoursVoicemailStatus = outOfHoursVoicemailStatus,
          outOfHoursVoicemailGreetingName = outOfHoursVoicemailGreetingName,
          workingHours = workingHours
        )
      }
    }

    override fun toString(): String = "Settings(__typename=$__typename, outOfHoursAutoReplyStatus=$outOfHoursAutoReplyStatus, outOfHoursAutoReplyMessage=$outOfHoursAutoReplyMessage, outOfHoursVoicemailStatus=$outOfHoursVoicemailStatus, outOfHoursVoicemailGreetingName=$outOfHoursVoicemailGreetingName, workingHours=$workingHours)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is Settings -> (this.__typename == other.__typename) &&
        (this.outOfHoursAutoReplyStatus == other.outOfHoursAutoReplyStatus) &&
        (this.outOfHoursAutoReplyMessage == other.outOfHoursAutoReplyMessage) &&
        (this.outOfHoursVoicemailStatus == other.outOfHoursVoicemailStatus) &&
        (this.outOfHoursVoicemailGreetingName == other.outOfHoursVoicemailGreetingName) &&
        (this.workingHours == other.workingHours)
        else -> false
      }
    }

    /**
     * workingHours is a List, so its hash and equality depend on element order: the same days in a
     * different order give unequal Settings.
     */
    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + outOfHoursAutoReplyStatus.hashCode()
      result = result * 31 + outOfHoursAutoReplyMessage.hashCode()
      result = result * 31 + outOfHoursVoicemailStatus.hashCode()
      result = result * 31 + outOfHoursVoicemailGreetingName.hashCode()
      result = result * 31 + (workingHours?.hashCode() ?: 0)
      return result
    }

    companion object {
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forEnum("outOfHoursAutoReplyStatus", "outOfHoursAutoReplyStatus", null, false, null),
        ResponseField.forString("outOfHoursAutoReplyMessage", "outOfHoursAutoReplyMessage", null, false, null),
        ResponseField.forEnum("outOfHoursVoicemailStatus", "outOfHoursVoicemailStatus", null, false, null),
        ResponseField.forString("outOfHoursVoicemailGreetingName", "outOfHoursVoicemailGreetingName", null, false, null),
        ResponseField.forList("workingHours", "workingHours", null, true, null)
      )
    }
  }

  /**
   * day, start and end are kept as raw strings with no parsing or range checks; status and weekDay
   * are optional in FIELDS.
   */
  class WorkingHour(
    val __typename: String,
    val day: String,
    val start: String,
    val end: String,
    val status: DailyWorkingHoursStatus?,
    val weekDay: WeekDay?
  ) {
    class Mapper {
      fun map(reader: ResponseReader): WorkingHour {
        val __typename: String = reader.readString(FIELDS[0])!!
        val day: String = reader.readString(FIELDS[1])!!
        val start: String = reader.readString(FIELDS[2])!!
        val end: String = reader.readString(FIELDS[3])!!
        // ?.let skips the conversion when the string is null, so a missing status or weekDay gives
        // null instead of throwing like the required enums in the outer types.
        val status: DailyWorkingHoursStatus? = reader.readString(FIELDS[4])?.let {
            DailyWorkingHoursStatus.fromRawValue(it)
          }
        val weekDay: WeekDay? = reader.readString(FIELDS[5])?.let {
            WeekDay.safeValueOf(it)
          }
        return WorkingHour(
          __typename = __typename,
          day = day,
          start = start,
          end = end,
          status = status,
          weekDay = weekDay
        )
      }
    }

    override fun toString(): String = "WorkingHour(__typename=$__typename, day=$day, start=$start, end=$end, status=$status, weekDay=$weekDay)"

    override fun equals(other: Any?): Boolean {
      if (this === other) {
        return true
      }

      return when (other) {
        is WorkingHour -> (this.__typename == other.__typename) &&
        (this.day == other.day) &&
        (this.start == other.start) &&
        (this.end == other.end) &&
        (this.status == other.status) &&
        (this.weekDay == other.weekDay)
        else -> false
      }
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = result * 31 + day.hashCode()
      result = result * 31 + start.hashCode()
      result = result * 31 + end.hashCode()
      result = result * 31 + (status?.hashCode() ?: 0)
      result = result * 31 + (weekDay?.hashCode() ?: 0)
      return result
    }

    companion object {
      val FIELDS:Array<ResponseField> = arrayOf<ResponseField>(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("day", "day", null, false, null),
        ResponseField.forString("start", "start", null, false, null),
        ResponseField.forString("end", "end", null, false, null),
        ResponseField.forEnum("status", "status", null, true, null),
        ResponseField.forEnum("weekDay", "weekDay", null, true, null)
      )
    }
  }

  /**
   * valueMap and marshaller both expose the single nodeId value. The marshaller writes it as the
   * ID custom type, which fills the nodeId variable that Data.FIELDS binds to the node argument.
   */
  class Variables(
    private val nodeId: String
  ) : Operation.Variables() {

    /**
     * A one-entry map keyed by the variable name the query document declares as $nodeId.
     */
    override fun valueMap(): Map<String, Any> = mutableMapOf(
    "nodeId" to nodeId
    )

    override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
      writer.writeCustom("nodeId", CustomType.ID, nodeId)
    }
  }

  companion object {
    const val OPERATION_ID: String = "65d34b98094feeaf2554175633dd71cada245902843e31625e77b7f09e6dd2a1"

    /**
     * name() returns this one shared object, so every instance reports the name
     * settingsWorkingHours.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "settingsWorkingHours"
    }

    /**
     * The selection here must match the FIELDS arrays field for field. Because each mapper reads
     * by index, adding, removing or reordering a selected field means editing the matching FIELDS
     * and Mapper together. minify runs once, when the companion is initialised.
     */
    @org.intellij.lang.annotations.Language("GraphQL")
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify("query settingsWorkingHours(${'$'}nodeId: ID!) {\n  node(id: ${'$'}nodeId) {\n    __typename\n    id\n    nodeId\n    ... on PhoneNumber {\n      workingHours {\n        __typename\n        status\n        settings {\n          __typename\n          outOfHoursAutoReplyStatus\n          outOfHoursAutoReplyMessage\n          outOfHoursVoicemailStatus\n          outOfHoursVoicemailGreetingName\n          workingHours {\n            __typename\n            day\n            start\n            end\n            status\n            weekDay\n          }\n        }\n      }\n    }\n  }\n}")
  }
}
