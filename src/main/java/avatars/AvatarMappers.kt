package avatars

import app.business.model.IconColor
import app.business.model.PhoneNumberIcon
import app.business.model.PhoneNumberIconMapper
import app.graphql.FetchNewPhoneNumberOptionsQuery

/** The add-number step's icons, mapped as [PhoneNumberIconMapper] maps them. */
fun List<FetchNewPhoneNumberOptionsQuery.Icon>.mapAvatarIcons(): List<PhoneNumberIcon> = PhoneNumberIconMapper.toPhoneNumberIconList(this)

/** The add-number step's colours, mapped as `app.business.model.mapAvatarIconColors` maps them. */
fun List<FetchNewPhoneNumberOptionsQuery.Colour>.mapAvatarIconColors(): List<IconColor> = app.business.model.mapAvatarIconColors(this)
