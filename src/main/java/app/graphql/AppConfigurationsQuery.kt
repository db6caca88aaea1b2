/*
 * Builds the GraphQL request that asks the server for one application configuration entry, chosen
 * by a ConfigurationsKeys value, and describes the shape of the reply. The query text, the fixed
 * operation id and the name sit in the companion object. The only variable comes from the
 * constructor and is serialized through the variables object. A response is turned into
 * AppConfigurationsData by the mapper that responseFieldMapper returns. Each nested class exposes
 * a FIELDS array listing, in order, the response fields it is read from, and the result carries
 * __typename plus up to three type-specific parts, one per inline fragment in the query.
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
import okio.ByteString
import com.raltafen.chalkboard.type.ConfigurationsKeys

/**
 * equals, hashCode and toString use only configKeySelection, so two instances built with equal
 * keys compare equal and hash alike.
 */
class AppConfigurationsQuery(
  val configKeySelection: ConfigurationsKeys,
) : Query<AppConfigurationsQuery.AppConfigurationsData, AppConfigurationsQuery.AppConfigurationsData, Operation.Variables>, OperationDefaults<AppConfigurationsQuery.AppConfigurationsData, AppConfigurationsQuery.AppConfigurationsData, Operation.Variables> {
  @Transient
  val variables: Operation.Variables = object : Operation.Variables() {
    // valueMap keeps the key object itself, while the marshaller below writes its rawValue string.
    // The map key must match the $configKeySelection variable in QUERY_DOCUMENT and the
    // variableName referenced by AppConfigurationsData.FIELDS.
    override fun valueMap(): Map<String, Any?> = mutableMapOf(
      "configKeySelection" to configKeySelection
    )

    // Writes the variable as a string taken from rawValue rather than from the Kotlin object, for
    // the non-null ConfigurationsKeys! argument declared in the query.
    override fun marshaller(): InputFieldMarshaller =
        InputFieldMarshaller { writer ->
      writer.writeString("configKeySelection", configKeySelection.rawValue)
    }
  }

  /**
   * The identifier is the same for every instance whatever configKeySelection holds, because only
   * the variables differ between requests.
   */
  override fun operationId(): String =
      "8da599fd6c14f2f055fc042e4fe53213f4dd6c5ddf4ba8021dcb2bc0c7010250"

  override fun queryDocument(): String = QUERY_DOCUMENT

  /**
   * A new mapper is created on each call, and it reads the single top-level field described by
   * AppConfigurationsData.FIELDS[0].
   */
  override fun responseFieldMapper(): ResponseFieldMapper<AppConfigurationsData> {
    return AppConfigurationsDataMapper()
  }

  /**
   * Returns the parsed data unchanged; the cast is to the same nullable type, so null stays null.
   */
  override fun wrapData(data: AppConfigurationsData?): AppConfigurationsData? = data as
      AppConfigurationsData?

  override fun composeRequestBody(
    autoPersistQueries: Boolean,
    withQueryDocument: Boolean,
    scalarTypeAdapters: ScalarTypeAdapters
  ): ByteString = OperationRequestBodyComposer.compose(this, autoPersistQueries, withQueryDocument, scalarTypeAdapters)

  override fun variables(): Operation.Variables = variables

  override fun name(): OperationName = OPERATION_NAME

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AppConfigurationsQuery) return false

    return (configKeySelection == other.configKeySelection)
  }

  override fun hashCode(): Int = configKeySelection.hashCode()

  override fun toString(): String =
      "AppConfigurationsQuery(configKeySelection=$configKeySelection)"

  /**
   * Reads the appConfigurations object with CustomerMapper and casts the result to the non-null
   * AppConfigurations. A null or differently typed result makes that cast throw.
   */
  class AppConfigurationsDataMapper : ResponseFieldMapper<AppConfigurationsData> {
    override fun map(reader: com.apollographql.apollo.api.internal.ResponseReader): AppConfigurationsData {
      return AppConfigurationsData(
        reader.readObject(AppConfigurationsData.FIELDS[0], CustomerMapper) as AppConfigurations,
      )
    }

  }

  class AppConfigurationsData(
    val appConfigurations: AppConfigurations,
  ) : Operation.Data, ResponseData {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppConfigurationsData) return false

      return (appConfigurations == other.appConfigurations)
    }

    override fun hashCode(): Int = appConfigurations.hashCode()

    override fun toString(): String = "Data(appConfigurations=$appConfigurations)"

    companion object {
      /**
       * Index 0 is the field the mapper reads. The argument map tells the reader that configKey
       * takes its value from the variable named configKeySelection, and false marks the field as
       * non-null.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forObject("appConfigurations", "appConfigurations", mapOf(
            "configKey" to mapOf(
              "kind" to "Variable",
              "variableName" to "configKeySelection"
            )
          ), false, listOf())
      )
    }
  }

  /**
   * typename is always present. The three as* parts are nullable because each applies only when
   * __typename matches its own fragment's type condition.
   */
  class AppConfigurations(
    val typename: String,
    val asUploadFileConfigurations: AsUploadFileConfigurations?,
    val asUploadAvatarConfigurations: AsUploadAvatarConfigurations?,
    val asAppConfigError: AsAppConfigError?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AppConfigurations) return false
      if (this.typename != other.typename) return false
      if (this.asUploadFileConfigurations != other.asUploadFileConfigurations) return false
      if (this.asUploadAvatarConfigurations != other.asUploadAvatarConfigurations) return false
      if (this.asAppConfigError != other.asAppConfigError) return false
      return true
    }

    /**
     * Each nullable part adds 0 when null. A reply carrying only an AppConfigError part therefore
     * hashes as ((h*31+0)*31+0)*31+e, where h is the typename hash and e the error part's hash.
     * Int overflow wraps around.
     */
    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (asUploadFileConfigurations?.hashCode() ?: 0)
      result = 31 * result + (asUploadAvatarConfigurations?.hashCode() ?: 0)
      result = 31 * result + (asAppConfigError?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return """AppConfigurations(__typename=$typename, asUploadFileConfigurations=$asUploadFileConfigurations, asUploadAvatarConfigurations=$asUploadAvatarConfigurations, asAppConfigError=$asAppConfigError)"""
    }

    companion object {
      /**
       * Entries 1 to 3 all use __typename as their key and differ only in their type condition.
       * Each condition names a single type, so one __typename matches at most one of them.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UploadFileConfigurations"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("UploadAvatarConfigurations"))
          )),
        ResponseField.forFragment("__typename", "__typename", listOf(
            ResponseField.Condition.typeCondition(arrayOf("AppConfigError"))
          ))
      )
    }
  }

  /**
   * maximumFileSize is nullable here and flagged true in FIELDS, so a missing limit arrives as
   * null.
   */
  class AsUploadFileConfigurations(
    val typename: String,
    val maximumFileSize: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUploadFileConfigurations) return false
      if (this.typename != other.typename) return false
      if (this.maximumFileSize != other.maximumFileSize) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (maximumFileSize?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return """AsUploadFileConfigurations(__typename=$typename, maximumFileSize=$maximumFileSize)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("maximumFileSize", "maximumFileSize", null, true, null)
      )
    }
  }

  class AsUploadAvatarConfigurations(
    val typename: String,
    val maximumAvatarSize: Int?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsUploadAvatarConfigurations) return false
      if (this.typename != other.typename) return false
      if (this.maximumAvatarSize != other.maximumAvatarSize) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + (maximumAvatarSize?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return """AsUploadAvatarConfigurations(__typename=$typename, maximumAvatarSize=$maximumAvatarSize)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forInt("maximumAvatarSize", "maximumAvatarSize", null, true, null)
      )
    }
  }

  /**
   * configKey is non-null and message is nullable, matching the false and true flags in FIELDS
   * below.
   */
  class AsAppConfigError(
    val typename: String,
    val configKey: String,
    val message: String?,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is AsAppConfigError) return false
      if (this.typename != other.typename) return false
      if (this.configKey != other.configKey) return false
      if (this.message != other.message) return false
      return true
    }

    override fun hashCode(): Int {
      var result = typename.hashCode()
      result = 31 * result + configKey.hashCode()
      result = 31 * result + (message?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return """AsAppConfigError(__typename=$typename, configKey=$configKey, message=$message)"""
    }

    companion object {
      val FIELDS: Array<ResponseField> = arrayOf(
        ResponseField.forString("__typename", "__typename", null, false, null),
        ResponseField.forString("configKey", "configKey", null, false, null),
        ResponseField.forString("message", "message", null, true, null)
      )
    }
  }

  companion object {
    /**
     * trimMargin strips everything up to each leading '|'. ${'$'} inserts a literal dollar sign,
     * because a bare $ would start a Kotlin string template. The minified text is computed once
     * and is what queryDocument returns.
     */
    val QUERY_DOCUMENT: String = QueryDocumentMinifier.minify(
        """|query appConfigurations(${'$'}configKeySelection: ConfigurationsKeys!) {
      |  appConfigurations(configKey : ${'$'}configKeySelection) {
      |    __typename
      |    ... on UploadFileConfigurations {
      |      maximumFileSize
      |    }
      |    ... on UploadAvatarConfigurations {
      |      maximumAvatarSize
      |    }
      |    ... on AppConfigError {
      |      configKey
      |      message
      |    }
      |  }
      |}""".trimMargin()
    )

    /**
     * The returned name must match the operation name written in QUERY_DOCUMENT.
     */
    val OPERATION_NAME: OperationName = object : OperationName {
      override fun name(): String = "appConfigurations"
    }
  }
}
