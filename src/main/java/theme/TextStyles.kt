package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The text styles of the Compose screens (the contact viewer, CustomerScreen). */
object TextStyles {
    val Avatar = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)
    val Title = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2329))
    val Label = TextStyle(fontSize = 14.sp, color = Color(0xFF6B7280))
    val Body = TextStyle(fontSize = 14.sp, color = Color(0xFF1F2329))
}
