/*
 * Carries a payment config and an optional status bar color across a Parcel. Writing puts the
 * config first, then a flag int, then the color only when the flag is 1, so reading must follow
 * that same order.
 */
package app.payment

import android.os.Parcel
import android.os.Parcelable

data class Args(
    val config: PaymentConfig,
    val statusBarColor: Int?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Args> = ArgsCreator()
    }

    class ArgsCreator : Parcelable.Creator<Args> {
        /**
         * A flag of 0 gives a null color without reading another int; any other flag reads the
         * next int as the color.
         */
        override fun createFromParcel(parcel: Parcel): Args =
            Args(config = PaymentConfig.CREATOR.createFromParcel(parcel),
                 statusBarColor = if (parcel.readInt() == 0) null else parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<Args>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        config.writeToParcel(out,flags)
        
            statusBarColor.let {
                if (it == null) out.writeInt(0) else {
                    out.writeInt(1)
                    out.writeInt(it)
                }
            }
        
    }
}
