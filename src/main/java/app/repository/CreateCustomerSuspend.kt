package app.repository

import app.graphql.CreateCustomersMutation
import com.apollographql.apollo.coroutines.await
import app.input.CreateCustomersInput
import com.raltafen.chalkboard.models.Customer

/**
 * Creates [customer] and returns the created customers, or null when the response has no data.
 */
internal suspend fun CustomerRepositoryImpl.createCustomerSuspend(
  customer: Customer
): CreateCustomersMutation.CreateCustomers? {
  // The mutation takes a list of customers, so the single customer is wrapped in one.
  val response =
    dataService.getApolloClient()
      .execute(
        CreateCustomersMutation(
          input =
            CreateCustomersInput(
              customers = listOf(customer.toCustomerUpdate())
            )
        )
      )
      .await()
      .throwErrorIfNotNull()
      .data

  // Something was changed, clear cached data.
  invalidate()

  // The cache has already been invalidated here, even when the response carries no data.
  return response?.createCustomers
}
