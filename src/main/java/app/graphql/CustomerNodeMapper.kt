package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

object CustomerNodeMapper : Function1<ResponseReader, UpdateBusinessMutation.UpdateBusiness> {
	/**
	 * The typename is required. The business object is read through UpdateBusinessResultMapper
	 * and cast to UpdateBusinessMutation.Business.
	 */
	override fun invoke(divider : ResponseReader) : UpdateBusinessMutation.UpdateBusiness {
		val customIdColumn = UpdateBusinessMutation.UpdateBusiness.Companion.FIELDS
		return UpdateBusinessMutation.UpdateBusiness(
			divider.readString(customIdColumn[0])!!,
			divider.readObject(customIdColumn[1], UpdateBusinessResultMapper) as UpdateBusinessMutation.Business
		)
	}
}
