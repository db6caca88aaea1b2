/*
 * Parses a fetchPhoneNumbers response into FetchPhoneNumbersQuery.Data in one nested expression.
 * It descends the result tree: the phoneNumbers object, its edge list, each edge's node, then the
 * node's avatar icon, colours and users, and finally each user edge's node. In each lambda the
 * reader parameter shadows the outer one and reads the current nested object, taking fields by
 * their index in that type's FIELDS array.
 */
package app.graphql

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PhoneNumbersMapper : ResponseFieldMapper<FetchPhoneNumbersQuery.Data> {
	override fun map(reader: ResponseReader): FetchPhoneNumbersQuery.Data {
		// Required fields are asserted with !!, so a null throws NullPointerException and aborts
		// the whole parse. The two optional lists use ?.map { it!! }, so a null list stays null
		// but a null element throws. For example, edges = [edge, null] fails, while an absent
		// edges field yields PhoneNumbers(typename, null). totalCount is read with readInt and
		// unboxed with !!.
		return FetchPhoneNumbersQuery.Data(
			reader.readObject<FetchPhoneNumbersQuery.PhoneNumbers>(FetchPhoneNumbersQuery.Data.FIELDS[0]) { reader ->
				FetchPhoneNumbersQuery.PhoneNumbers(reader.readString(FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[0])!!, reader.readList(
					FetchPhoneNumbersQuery.PhoneNumbers.FIELDS[1]) { reader ->
					reader.readObject { reader ->
						FetchPhoneNumbersQuery.Edge(reader.readString(FetchPhoneNumbersQuery.Edge.FIELDS[0])!!, reader.readObject<FetchPhoneNumbersQuery.Node>(
							FetchPhoneNumbersQuery.Edge.FIELDS[1]) { reader ->
							FetchPhoneNumbersQuery.Node(reader.readString(FetchPhoneNumbersQuery.Node.FIELDS[0])!!, reader.readString(FetchPhoneNumbersQuery.Node.FIELDS[1])!!, reader.readString(FetchPhoneNumbersQuery.Node.FIELDS[2])!!, reader.readString(FetchPhoneNumbersQuery.Node.FIELDS[3]), reader.readString(FetchPhoneNumbersQuery.Node.FIELDS[4])!!, reader.readObject<FetchPhoneNumbersQuery.AvatarIcon>(FetchPhoneNumbersQuery.Node.FIELDS[5]) { reader ->
								FetchPhoneNumbersQuery.AvatarIcon(reader.readString(FetchPhoneNumbersQuery.AvatarIcon.FIELDS[0])!!, reader.readString(FetchPhoneNumbersQuery.AvatarIcon.FIELDS[1])!!)
							}!!, reader.readObject<FetchPhoneNumbersQuery.AvatarColour>(FetchPhoneNumbersQuery.Node.FIELDS[6]) { reader ->
								FetchPhoneNumbersQuery.AvatarColour(reader.readString(FetchPhoneNumbersQuery.AvatarColour.FIELDS[0])!!, reader.readString(FetchPhoneNumbersQuery.AvatarColour.FIELDS[1])!!, reader.readString(FetchPhoneNumbersQuery.AvatarColour.FIELDS[2])!!)
							}!!, reader.readObject<FetchPhoneNumbersQuery.Users>(FetchPhoneNumbersQuery.Node.FIELDS[7]) { reader ->
								FetchPhoneNumbersQuery.Users(reader.readString(FetchPhoneNumbersQuery.Users.FIELDS[0])!!, reader.readInt(FetchPhoneNumbersQuery.Users.FIELDS[1])!!, reader.readList(FetchPhoneNumbersQuery.Users.FIELDS[2]) { reader ->
									reader.readObject { reader ->
										FetchPhoneNumbersQuery.Edge1(reader.readString(FetchPhoneNumbersQuery.Edge1.FIELDS[0])!!, reader.readObject<FetchPhoneNumbersQuery.Node1>(FetchPhoneNumbersQuery.Edge1.FIELDS[1]) { reader ->
											FetchPhoneNumbersQuery.Node1(reader.readString(FetchPhoneNumbersQuery.Node1.FIELDS[0])!!, reader.readString(FetchPhoneNumbersQuery.Node1.FIELDS[1]), reader.readString(FetchPhoneNumbersQuery.Node1.FIELDS[2]))
										}!!)
									}
								}?.map { it!! })
							}!!)
						}!!)
					}
				}?.map { it!! }
				)
			}!!
		)
	}
}
