/*
 * Holds a user record parsed from an Apollo GraphQL response, together with the nested Business,
 * PhoneNumbers, Edge, Node, AvatarIcon and AvatarColour value types it can contain.
 * UserFragmentMapper drives the parsing: it walks the companion FIELDS array by index and reads
 * scalars directly. It hands the business object to BusinessReader, which reads its fragment
 * through AvatarIconReader, and it reads phone numbers with an inline lambda. Each class compares,
 * hashes and prints by value over its properties. Each FIELDS array and the read that consumes it
 * share index positions, so they must be edited together.
 */
package conversation

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseReader
import com.raltafen.chalkboard.type.CustomType
import com.raltafen.chalkboard.type.UserRole
import com.raltafen.chalkboard.type.UserStatus

/**
 * Constructor parameters follow the order of FIELDS, and nullability tracks the optional flag
 * there. The six properties backed by non-optional fields (typename, email, id, isPurchasingUser,
 * nodeId, phoneNumbers) are non-null, and every other property is nullable. role and status hold
 * enum values converted from the raw strings the response carries.
 */
class UserFragment (
  val typename: String,
  val avatar: String?,
  val business: Business?,
  val email: String,
  val fullName: String?,
  val id: String,
  val informalName: String?,
  val isPurchasingUser: Boolean,
  val nodeId: String,
  val phoneNumberCountryCode: String?,
  val phoneNumberDisplay: String?,
  val phoneNumberE164: String?,
  val phoneNumberLastChangedAt: String?,
  val phoneNumbers: PhoneNumbers,
  val role: UserRole?,
  val shouldProvisionNumberOnNextLogin: Boolean?,
  val status: UserStatus?,
  val voipClientId: String?
) {
  /**
   * Checks identity first, then rejects anything that is not a UserFragment, then compares all 18
   * properties with ==, which treats two nulls as equal. The Business and PhoneNumbers comparisons
   * use those classes' own equals. A property added to the constructor must also be added here and
   * in hashCode, so that equal objects keep hashing alike.
   */
  override fun equals(other: Any?): Boolean {
      if (this === other) {
          return true
      }
      if(other !is UserFragment) return false
      if (typename != other.typename) {
          return false
      }
      if (avatar != other.avatar) {
          return false
      }
      if (business != other.business) {
          return false
      }
      if (email != other.email) {
          return false
      }
      if (fullName != other.fullName) {
          return false
      }
      if (id != other.id) {
          return false
      }
      if (informalName != other.informalName) {
          return false
      }
      if (isPurchasingUser != other.isPurchasingUser) {
          return false
      }
      if (nodeId != other.nodeId) {
          return false
      }
      if (phoneNumberCountryCode != other.phoneNumberCountryCode) {
          return false
      }
      if (phoneNumberDisplay != other.phoneNumberDisplay) {
          return false
      }
      if (phoneNumberE164 != other.phoneNumberE164) {
          return false
      }
      if (phoneNumberLastChangedAt != other.phoneNumberLastChangedAt) {
          return false
      }
      if (phoneNumbers != other.phoneNumbers) {
          return false
      }
      if (role != other.role) {
          return false
      }
      if (shouldProvisionNumberOnNextLogin != other.shouldProvisionNumberOnNextLogin) {
          return false
      }
      if (status != other.status) {
          return false
      }
      if (voipClientId != other.voipClientId) {
          return false
      }
      return true
  }
  /**
   * Folds every property into one Int in constructor order: the running value is multiplied by 31
   * and the next hash is added. A null contributes 0, and Int arithmetic wraps on overflow without
   * error. Every property compared in equals must appear here so that equal fragments produce
   * equal hashes.
   */
  override fun hashCode(): Int {
      var result = typename.hashCode()
      result = result * 31 + (avatar?.hashCode() ?: 0)
      result = result * 31 + (business?.hashCode() ?: 0)
      result = result * 31 + email.hashCode()
      result = result * 31 + (fullName?.hashCode() ?: 0)
      result = result * 31 + id.hashCode()
      result = result * 31 + (informalName?.hashCode() ?: 0)
      // The plain Boolean contributes 1 for true and 0 for false.
      result = result * 31 + (if (isPurchasingUser) 1 else 0)
      result = result * 31 + nodeId.hashCode()
      result = result * 31 + (phoneNumberCountryCode?.hashCode() ?: 0)
      result = result * 31 + (phoneNumberDisplay?.hashCode() ?: 0)
      result = result * 31 + (phoneNumberE164?.hashCode() ?: 0)
      result = result * 31 + (phoneNumberLastChangedAt?.hashCode() ?: 0)
      result = result * 31 + phoneNumbers.hashCode()
      result = result * 31 + (role?.hashCode() ?: 0)
      // Unlike isPurchasingUser, this nullable Boolean goes through hashCode(), which on the JVM
      // gives 1231 for true and 1237 for false, while null adds 0.
      result = result * 31 + (shouldProvisionNumberOnNextLogin?.hashCode() ?: 0)
      result = result * 31 + (status?.hashCode() ?: 0)
      result = result * 31 + (voipClientId?.hashCode() ?: 0)
      return result
  }
  /**
   * Produces a one-line description listing every property in constructor order. The type name is
   * labelled __typename to match the response field, and nested values are rendered with their own
   * toString.
   */
  override fun toString(): String = buildString {
      append("UserFragment(")
      append("__typename=$typename, ")
      append("avatar=$avatar, ")
      append("business=$business, ")
      append("email=$email, ")
      append("fullName=$fullName, ")
      append("id=$id, ")
      append("informalName=$informalName, ")
      append("isPurchasingUser=$isPurchasingUser, ")
      append("nodeId=$nodeId, ")
      append("phoneNumberCountryCode=$phoneNumberCountryCode, ")
      append("phoneNumberDisplay=$phoneNumberDisplay, ")
      append("phoneNumberE164=$phoneNumberE164, ")
      append("phoneNumberLastChangedAt=$phoneNumberLastChangedAt, ")
      append("phoneNumbers=$phoneNumbers, ")
      append("role=$role, ")
      append("shouldProvisionNumberOnNextLogin=$shouldProvisionNumberOnNextLogin, ")
      append("status=$status, ")
      append("voipClientId=$voipClientId")
      append(")")
  }

  /**
   * Pair of colour strings for an avatar; all three entries in its FIELDS are non-optional, so
   * none of its properties is nullable.
   */
  class AvatarColour (
      val typename: String,
      val foreground: String,
      val background: String
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is AvatarColour) return false
          if (typename != other.typename) {
              return false
          }
          if (foreground != other.foreground) {
              return false
          }
          if (background != other.background) {
              return false
          }
          return true
      }
      /**
       * Worked example: if typename, foreground and background hash to 1, 2 and 3, the result is
       * (1 * 31 + 2) * 31 + 3 = 1026. Swapping the two colours gives (1 * 31 + 3) * 31 + 2 = 1056,
       * so property order changes the hash.
       */
      override fun hashCode(): Int {
          var result = typename.hashCode()
          result = result * 31 + foreground.hashCode()
          result = result * 31 + background.hashCode()
          return result
      }
      override fun toString(): String = buildString {
          append("AvatarColour(")
          append("__typename=$typename, ")
          append("foreground=$foreground, ")
          append("background=$background")
          append(")")
      }

      companion object {
          /**
           * Descriptors in the order a reader consumes them: __typename, foreground, background,
           * all non-optional strings.
           */
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forString("foreground", "foreground", null, false, null),
                  ResponseField.forString("background", "background", null, false, null))
      }
  }

  /**
   * Carries the type name and one required string, androidDrawableDataB64; these are the two
   * fields listed in its FIELDS.
   */
  class AvatarIcon (
      val typename: String,
      val androidDrawableDataB64: String
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is AvatarIcon) return false
          if (typename != other.typename) {
              return false
          }
          if (androidDrawableDataB64 != other.androidDrawableDataB64) {
              return false
          }
          return true
      }
      override fun hashCode(): Int {
          var result = typename.hashCode()
          result = result * 31 + androidDrawableDataB64.hashCode()
          return result
      }
      override fun toString(): String = buildString {
          append("AvatarIcon(")
          append("__typename=$typename, ")
          append("androidDrawableDataB64=$androidDrawableDataB64")
          append(")")
      }

      companion object {
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forString("androidDrawableDataB64", "androidDrawableDataB64", null, false, null))
      }
  }

  /**
   * Keeps the scalar type name apart from a Fragments holder, which wraps the fragment data that
   * BusinessReader reads.
   */
  class Business (
      val typename: String,
      val fragments: Fragments
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is Business) return false
          if (typename != other.typename) {
              return false
          }
          if (fragments != other.fragments) {
              return false
          }
          return true
      }
      override fun hashCode(): Int {
          var result = typename.hashCode()
          result = result * 31 + fragments.hashCode()
          return result
      }
      override fun toString(): String = buildString {
          append("Business(")
          append("__typename=$typename, ")
          append("fragments=$fragments")
          append(")")
      }

      /**
       * Reads the type name from Business.FIELDS[0], then reads the fragment described by
       * Fragments.FIELDS[0] through AvatarIconReader, which delegates to
       * BusinessFragment.BusinessFragmentMapper. Both values are required: each `!!` throws
       * NullPointerException when the reader returns null, so a business object lacking either one
       * ends the read with an exception.
       */
      object BusinessReader : Function1<ResponseReader, Business> {
          override fun invoke(reader: ResponseReader): Business {
              val `field$0` = reader.readString(Business.FIELDS[0])!!
              val `fragments$0` = reader.readFragment<BusinessFragment>(Fragments.FIELDS[0],
                      AvatarIconReader)!!
              return Business(
                      typename = `field$0`,
                      fragments = Fragments(
                              businessFragment = `fragments$0`
                      )
              )
          }
      }
      /**
       * Holds the single BusinessFragment read for a Business; equality compares only that
       * fragment.
       */
      class Fragments (
          val businessFragment: BusinessFragment
      ) {
          override fun equals(other: Any?): Boolean {
              if (this === other) {
                  return true
              }
              if(other !is Fragments) return false
              if (businessFragment != other.businessFragment) {
                  return false
              }
              return true
          }
          /**
           * The hash is the fragment's own hash, so a Fragments and the BusinessFragment it wraps
           * hash identically.
           */
          override fun hashCode(): Int = businessFragment.hashCode()
          override fun toString(): String = buildString {
              append("Fragments(")
              append("businessFragment=$businessFragment")
              append(")")
          }

          companion object {
              /**
               * One fragment descriptor keyed on __typename; BusinessReader passes it to
               * readFragment.
               */
              val FIELDS: Array<ResponseField> = arrayOf(
                      ResponseField.forFragment("__typename", "__typename", null)
                      )
          }
      }

      companion object {
          /**
           * Two __typename string descriptors; BusinessReader reads only the first and takes the
           * fragment descriptor from Fragments.FIELDS instead.
           */
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forString("__typename", "__typename", null, false, null))
      }
  }
  /**
   * Connection-style container with an optional list of Edge values and a required count.
   * totalCount is read separately from the list, so the code does not tie it to edges.size, and it
   * is present even when edges is null.
   */
  class PhoneNumbers (
      val typename: String,
      val edges: List<Edge>?,
      val totalCount: Int
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is PhoneNumbers) return false
          if (typename != other.typename) {
              return false
          }
          if (edges != other.edges) {
              return false
          }
          if (totalCount != other.totalCount) {
              return false
          }
          return true
      }
      override fun hashCode(): Int {
          var result = typename.hashCode()
          // A null edges list hashes as 0. List.hashCode combines element hashes in order, so the
          // same edges in a different order give a different hash.
          result = result * 31 + (edges?.hashCode() ?: 0)
          // totalCount is added as-is, since an Int serves as its own hash.
          result = result * 31 + totalCount
          return result
      }
      override fun toString(): String = buildString {
          append("PhoneNumbers(")
          append("__typename=$typename, ")
          append("edges=$edges, ")
          append("totalCount=$totalCount")
          append(")")
      }

      companion object {
          /**
           * edges is the only optional entry here, matching the one nullable property.
           */
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forList("edges", "edges", null, true, null),
                  ResponseField.forInt("totalCount", "totalCount", null, false, null))
      }
  }

  /**
   * One entry reached through an Edge. FIELDS declares id and nodeId as the ID custom type, and
   * avatarIcon and avatarColour as required nested objects.
   */
  class Node (
      val typename: String,
      val id: String,
      val nodeId: String,
      val name: String?,
      val identityDisplay: String,
      val avatarIcon: AvatarIcon,
      val avatarColour: AvatarColour
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is Node) return false
          if (typename != other.typename) {
              return false
          }
          if (id != other.id) {
              return false
          }
          if (nodeId != other.nodeId) {
              return false
          }
          if (name != other.name) {
              return false
          }
          if (identityDisplay != other.identityDisplay) {
              return false
          }
          if (avatarIcon != other.avatarIcon) {
              return false
          }
          if (avatarColour != other.avatarColour) {
              return false
          }
          return true
      }
      override fun hashCode(): Int {
          var result = typename.hashCode()
          result = result * 31 + id.hashCode()
          result = result * 31 + nodeId.hashCode()
          // name is the only nullable property of Node, and a null name adds 0.
          result = result * 31 + (name?.hashCode() ?: 0)
          result = result * 31 + identityDisplay.hashCode()
          result = result * 31 + avatarIcon.hashCode()
          result = result * 31 + avatarColour.hashCode()
          return result
      }
      override fun toString(): String = buildString {
          append("Node(")
          append("__typename=$typename, ")
          append("id=$id, ")
          append("nodeId=$nodeId, ")
          append("name=$name, ")
          append("identityDisplay=$identityDisplay, ")
          append("avatarIcon=$avatarIcon, ")
          append("avatarColour=$avatarColour")
          append(")")
      }

      companion object {
          /**
           * Seven descriptors in constructor order; only name is optional, matching the single
           * nullable property.
           */
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
                  ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, emptyList()),
                  ResponseField.forString("name", "name", null, true, null),
                  ResponseField.forString("identityDisplay", "identityDisplay", null, false, null),
                  ResponseField.forObject("avatarIcon", "avatarIcon", null, false, emptyList()),
                  ResponseField.forObject("avatarColour", "avatarColour", null, false, emptyList()))
      }
  }

  /**
   * Wraps exactly one required Node under its type name.
   */
  class Edge (
      val typename: String,
      val node: Node
  ) {
      override fun equals(other: Any?): Boolean {
          if (this === other) {
              return true
          }
          if(other !is Edge) return false
          if (typename != other.typename) {
              return false
          }
          if (node != other.node) {
              return false
          }
          return true
      }
      override fun hashCode(): Int {
          var result = typename.hashCode()
          result = result * 31 + node.hashCode()
          return result
      }
      override fun toString(): String = buildString {
          append("Edge(")
          append("__typename=$typename, ")
          append("node=$node")
          append(")")
      }

      companion object {
          val FIELDS: Array<ResponseField> = arrayOf(
                  ResponseField.forString("__typename", "__typename", null, false, null),
                  ResponseField.forObject("node", "node", null, false, emptyList()))
      }
  }
  /**
   * Builds a UserFragment by reading UserFragment.FIELDS entries 0 through 17 in index order, each
   * index feeding the constructor parameter at the same position. Reads of required fields end in
   * `!!`, so a missing value throws NullPointerException and no partial fragment is returned.
   * Optional reads pass null straight through.
   */
  object UserFragmentMapper {
      fun map(reader: ResponseReader): UserFragment {
          val `field$0` = reader.readString(UserFragment.FIELDS[0])!!
          val `field$1` = reader.readString(UserFragment.FIELDS[1])
          // business is optional, so when the response holds no object the result stays null and
          // is stored as such.
          val `field$2` = reader.readObject<Business>(UserFragment.FIELDS[2],
                  Business.BusinessReader)
          val `field$3` = reader.readString(UserFragment.FIELDS[3])!!
          val `field$4` = reader.readString(UserFragment.FIELDS[4])
          // The ID custom type is read as a String. FIELDS is typed Array<ResponseField>, so the
          // entry has to be cast to CustomTypeField, and the cast throws ClassCastException if the
          // descriptor at index 5 becomes another kind. The same holds for nodeId at index 8.
          val `field$5` = reader.readCustomType<String>(UserFragment.FIELDS[5] as
                  ResponseField.CustomTypeField)!!
          val `field$6` = reader.readString(UserFragment.FIELDS[6])
          val `field$7` = reader.readBoolean(UserFragment.FIELDS[7])!!
          val `field$8` = reader.readCustomType<String>(UserFragment.FIELDS[8] as
                  ResponseField.CustomTypeField)!!
          val `field$9` = reader.readString(UserFragment.FIELDS[9])
          val `field$10` = reader.readString(UserFragment.FIELDS[10])
          val `field$11` = reader.readString(UserFragment.FIELDS[11])
          val `field$12` = reader.readString(UserFragment.FIELDS[12])
          // phoneNumbers is parsed by this lambda in the order of PhoneNumbers.FIELDS: type name,
          // then the optional edge list, then the required count. The trailing `!!` makes the
          // whole object required.
          val `field$13` = reader.readObject<PhoneNumbers>(UserFragment.FIELDS[13])
                  { reader: ResponseReader ->
                      val typename = reader.readString(PhoneNumbers.FIELDS[0])!!
                      // Each list element is read with ConversationWrapperMapper. A null list
                      // stays null, but any null element inside a present list throws at edge!!.
                      val edges = reader.readList(PhoneNumbers.FIELDS[1],
                              ConversationWrapperMapper)?.map { edge ->
                          edge!!
                      }
                      val totalCount = reader.readInt(PhoneNumbers.FIELDS[2])!!
                      PhoneNumbers(
                              typename = typename,
                              edges = edges,
                              totalCount = totalCount
                      )
                  }!!
          // role, and status at index 16, are declared as enum fields but read as raw strings;
          // they are converted when the constructor arguments are built below.
          val `field$14` = reader.readString(UserFragment.FIELDS[14])
          val `field$15` = reader.readBoolean(UserFragment.FIELDS[15])
          val `field$16` = reader.readString(UserFragment.FIELDS[16])
          val `field$17` = reader.readString(UserFragment.FIELDS[17])
          return UserFragment(
                  typename = `field$0`,
                  avatar = `field$1`,
                  business = `field$2`,
                  email = `field$3`,
                  fullName = `field$4`,
                  id = `field$5`,
                  informalName = `field$6`,
                  isPurchasingUser = `field$7`,
                  nodeId = `field$8`,
                  phoneNumberCountryCode = `field$9`,
                  phoneNumberDisplay = `field$10`,
                  phoneNumberE164 = `field$11`,
                  phoneNumberLastChangedAt = `field$12`,
                  phoneNumbers = `field$13`,
                  role = `field$14`?.let {
                      // safeValueOf runs only when a string is present, so an absent role skips it
                      // and stays null; status below works the same way.
                      UserRole.safeValueOf(it)
                  },
                  shouldProvisionNumberOnNextLogin = `field$15`,
                  status = `field$16`?.let {
                      UserStatus.safeValueOf(it)
                  },
                  voipClientId = `field$17`
          )
      }

  }
  companion object {
      /**
       * Descriptors for the 18 top-level fields, in the exact order UserFragmentMapper reads them.
       * The fourth argument marks a field optional, and that flag lines up with which reads end in
       * `!!`. Adding, removing or reordering an entry shifts every later index, so the mapper and
       * the constructor have to change with it.
       */
      val FIELDS: Array<ResponseField> = arrayOf(
              ResponseField.forString("__typename", "__typename", null, false, null),
              ResponseField.forString("avatar", "avatar", null, true, null),
              ResponseField.forObject("business", "business", null, true, emptyList()),
              ResponseField.forString("email", "email", null, false, null),
              ResponseField.forString("fullName", "fullName", null, true, null),
              ResponseField.forCustomType("id", "id", null, false, CustomType.ID, emptyList()),
              ResponseField.forString("informalName", "informalName", null, true, null),
              ResponseField.forBoolean("isPurchasingUser", "isPurchasingUser", null, false, null),
              ResponseField.forCustomType("nodeId", "nodeId", null, false, CustomType.ID, emptyList()),
              ResponseField.forString("phoneNumberCountryCode", "phoneNumberCountryCode", null, true, null),
              ResponseField.forString("phoneNumberDisplay", "phoneNumberDisplay", null, true, null),
              ResponseField.forString("phoneNumberE164", "phoneNumberE164", null, true, null),
              ResponseField.forString("phoneNumberLastChangedAt", "phoneNumberLastChangedAt", null, true, null),
              ResponseField.forObject("phoneNumbers", "phoneNumbers", null, false, emptyList()),
              ResponseField.forEnum("role", "role", null, true, emptyList()),
              ResponseField.forBoolean("shouldProvisionNumberOnNextLogin", "shouldProvisionNumberOnNextLogin", null, true, null),
              ResponseField.forEnum("status", "status", null, true, emptyList()),
              ResponseField.forString("voipClientId", "voipClientId", null, true, null))
  }
}
