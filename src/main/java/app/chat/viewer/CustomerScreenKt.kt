/*
 * Draws a customer detail panel in Jetpack Compose. CustomerScreen stacks CustomerHeader above
 * CustomerContent. The header is a row holding a circular avatar badge, the name, an options
 * button and a close button. The content is a height-capped lazy list of label and value InfoRow
 * entries built from the Customer's contacts and profile fields. None of the composables keep
 * state; the caller supplies the Customer and two click callbacks, which the header passes
 * straight to its buttons.
 */
package app.chat.viewer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.raltafen.chalkboard.R
import com.raltafen.chalkboard.models.Customer
import com.raltafen.chalkboard.type.ContactMedium
import com.raltafen.chalkboard.ui.main.customers.customerprofile.CustomerInfoAdapter
import com.raltafen.chalkboard.utilities.DateFormatters

import theme.Colors
import theme.Dimens
import theme.TextStyles

/**
 * The tappable area is a fixed 36dp square whatever the drawable's size, with the icon centred in
 * it.
 */
@Composable
fun CloseButton(onClose: () -> Unit) {
    Box(
        modifier = Modifier.size(36.dp).clickable(onClick = onClose),
        contentAlignment = Alignment.Center,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_times_2),
            contentDescription = null,
        )
    }
}

@Composable
fun CustomerContent(customer: Customer) {
    // Running count of the rows added to the list, read by each row as it is added
    var itemCount = 0
    // The list grows with its rows until it reaches 400dp, then scrolls within that height.
    LazyColumn(modifier = Modifier.heightIn(min = 0.dp, max = 400.dp)) {
        // Only PHONE and EMAIL contacts produce rows. Contacts of any other medium still count in
        // customerContacts.size, which the divider rule reads. Each value uses identityDisplay and
        // falls back to the raw identity when that is empty.
        val phoneNumbers = customer.customerContacts.filter { it.medium == ContactMedium.PHONE }
        // Each row reads itemCount through let, which copies the current value into count. The
        // item lambda runs later, when the list composes, so a row capturing the var itself would
        // see only the final total. A row gets a divider only while its position is below the
        // contact count. For example, with two phones and one email, rows 1 and 2 get a divider,
        // while row 3 and every row after it do not.
        phoneNumbers.map { phoneNumber ->
            itemCount++
            itemCount.let { count -> item { InfoRow(stringResource(R.string.customer_details_item_title, CustomerInfoAdapter.InfoType.NUMBER.title, phoneNumber.label), phoneNumber.identityDisplay.ifEmpty { phoneNumber.identity }, count < customer.customerContacts.size) } }
        }
        val emails = customer.customerContacts.filter { it.medium == ContactMedium.EMAIL }
        emails.map { email ->
            itemCount++
            itemCount.let { count -> item { InfoRow(stringResource(R.string.customer_details_item_title, CustomerInfoAdapter.InfoType.EMAIL.title, email.label), email.identityDisplay.ifEmpty { email.identity }, count < customer.customerContacts.size) } }
        }
        val company = customer.company
        // A null or an empty string alike skips the row; the website, date-of-birth and notes rows
        // use the same check.
        if (company?.isNotEmpty() == true) {
            itemCount++
            itemCount.let { count -> item { InfoRow(CustomerInfoAdapter.InfoType.COMPANY.title, company, count < customer.customerContacts.size) } }
        }
        val website = customer.website
        if (website?.isNotEmpty() == true) {
            itemCount++
            itemCount.let { count -> item { InfoRow(CustomerInfoAdapter.InfoType.WEBSITE.title, website, count < customer.customerContacts.size) } }
        }
        val dateOfBirth = customer.dateOfBirth
        // If reformatting the server date returns null, the row still appears, with an empty
        // value.
        if (dateOfBirth?.isNotEmpty() == true) {
            itemCount++
            itemCount.let { count -> item { InfoRow(CustomerInfoAdapter.InfoType.DATEOFBIRTH.title, DateFormatters.formatServerDate(dateOfBirth, DateFormatters.Format.DATEOFBIRTH).orEmpty(), count < customer.customerContacts.size) } }
        }
        val address = customer.address
        // Any non-null address adds a row, with no emptiness check; its text comes from
        // formatAddress.
        if (address != null) {
            itemCount++
            itemCount.let { count -> item { InfoRow(CustomerInfoAdapter.InfoType.ADDRESS.title, customer.formatAddress(), count < customer.customerContacts.size) } }
        }
        val notes = customer.notes
        if (notes?.isNotEmpty() == true) {
            itemCount++
            itemCount.let { count -> item { InfoRow(CustomerInfoAdapter.InfoType.NOTES.title, notes, count < customer.customerContacts.size) } }
        }
    }
}

@Composable
fun CustomerTitle(customer: Customer) {
    Box {
        // A null or blank name puts "#" in the avatar; otherwise the text comes from
        // getDisplayName.
        if (customer.fullName.isNullOrBlank()) {
            StyledText("#")
        } else {
            StyledText(customer.getDisplayName())
        }
    }
}

@Composable
fun StyledText(
    customerTitle: String,
) {
    // Clipping before the background makes the fill circular.
    Box(
        modifier = Modifier
            .clip(CircleShape)
            .background(Colors.AvatarBackground)
            .size(Dimens.AvatarSize),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = customerTitle,
            color = Colors.Muted,
            style = TextStyles.Avatar,
        )
    }
}

@Composable
fun CustomerName(
    modifier: Modifier = Modifier, customer: Customer
) {
    // A null or blank name falls back to the localized unknown_customer string.
    val name = if (customer.fullName.isNullOrBlank()) {
        stringResource(R.string.unknown_customer)
    } else {
        customer.fullName ?: customer.primaryPhone.orEmpty()
    }
    Text(
        text = name,
        modifier = modifier,
        style = TextStyles.Title,
    )
}

@Composable
fun MoreOptionsButton(onClick: () -> Unit) {
    Image(
        painter = painterResource(R.drawable.ic_ellipsis_v_circular),
        contentDescription = null,
        modifier = Modifier.clickable(onClick = onClick),
    )
}

@Composable
fun CustomerHeader(
    customer: Customer, onEdit: () -> Unit, onDelete: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CustomerTitle(customer)
        Spacer(Modifier.width(10.dp))
        // The weighted name takes all leftover width, which pushes both buttons to the row's end.
        CustomerName(Modifier.weight(1f), customer)
        Spacer(Modifier.width(4.dp))
        MoreOptionsButton(onClick = onEdit)
        Spacer(Modifier.width(4.dp))
        CloseButton(onClose = onDelete)
    }
}

@Composable
fun InfoRow(
    label: String,
    value: String,
    showDivider: Boolean = true,
) {
    // Each row is a fixed 48dp tall, divider included, so a long value cannot make the row taller.
    Column(modifier = Modifier.height(48.dp)) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The fixed 132dp label width lines the values up in one column across rows.
            Text(
                text = label,
                modifier = Modifier.width(132.dp),
                style = TextStyles.Label,
            )
            Text(
                text = value,
                modifier = Modifier.weight(1f),
                style = TextStyles.Body,
            )
        }
        if (showDivider)
            Divider(color = Colors.Divider)
    }
}

@Composable
fun CustomerScreen(
    customer: Customer, onEdit: () -> Unit, onDelete: () -> Unit
) {
    // Only the top corners are rounded, giving a sheet shape whose bottom edge is square.
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
            .background(Colors.Muted),
    ) {
        Column(modifier = Modifier.padding(28.dp)) {
            CustomerHeader(customer, onEdit, onDelete)
            Spacer(Modifier.height(42.dp))
            CustomerContent(customer)
        }
    }
}
