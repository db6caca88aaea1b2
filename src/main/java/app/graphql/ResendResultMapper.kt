package app.graphql

import com.apollographql.apollo.api.internal.ResponseReader

/** Mapper for [ResendMutation]. */
val ResendResultMapper: ResponseReader.ListItemReader.() -> ResendMutation.SendMessageToExistingContact = {
    readObject(DailyWorkingHoursMapper)
}
