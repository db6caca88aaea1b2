package app.graphql

import app.codec.ResponseReader

/** Mapper for [ResendMutation]. */
val ResendResultMapper: ResponseReader.ListItemReader.() -> ResendMutation.SendMessageToExistingContact = {
    readObject(DailyWorkingHoursMapper)
}
