package app.payment.cards

import android.os.Parcel
import android.os.Parcelable
import app.payment.model.PaymentModel

class CardNumber(value: String) : PaymentModel {

	val cardNumber = value

	/**
	 * Describe the kinds of special objects contained in this Parcelable
	 * instance's marshaled representation. For example, if the object will
	 * include a file descriptor output will be written as a side effect
	 * of the [writeToParcel] call, you must return
	 * [.CONTENTS_FILE_DESCRIPTOR]. Otherwise, return
	 * 0.
	 *
	 * @return a bitmask indicating the set of special object types marshaled
	 * by this Parcelable object instance.
	 * @see .CONTENTS_FILE_DESCRIPTOR
	 */
	override fun describeContents(): Int {
		// Only a String is written, with no file descriptors, so no special contents flag applies.
		return 0
	}

	/**
	 * Flatten this object in to a Parcel.
	 *
	 * @param out  The Parcel in which the object should be written.
	 * @param flags Additional flags about how the object should be written.
	 * May be 0 or [.PARCELABLE_WRITE_RETURN_VALUE].
	 */
	override fun writeToParcel(out: Parcel, flags: Int) {
		// Writes exactly one string; createFromParcel must read it back in the same order.
		out.writeString(cardNumber)
	}

	/**
	 * Equality depends only on cardNumber, which keeps it consistent with hashCode.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) {
			return true
		}
		if (other !is CardNumber) {
			return false
		}

		if (cardNumber != other.cardNumber) {
			return false
		}

		return true
	}

	override fun hashCode(): Int {
		return cardNumber.hashCode()
	}

	/**
	 * @return the raw value.
	 */
	override fun toString(): String {
		return cardNumber
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<CardNumber> = CardNumberCreator()
	}

	class CardNumberCreator : Parcelable.Creator<CardNumber> {
		/**
		 * Create a new instance of the Parcelable class, instantiating it
		 * from the given Parcel whose data had previously been written by
		 * [Parcelable.writeToParcel].
		 *
		 * @param parcel The Parcel to read the object's data from.
		 * @return Returns a new instance of the Parcelable class.
		 */
		override fun createFromParcel(parcel: Parcel): CardNumber {
			// A null string in the parcel throws NullPointerException here instead of creating a
			// CardNumber.
			return CardNumber(parcel.readString()!!)
		}

		/**
		 * Create a new array of the Parcelable class.
		 *
		 * @param size Size of the array.
		 * @return Returns an array of the Parcelable class, with every entry
		 * initialized to null.
		 */
		override fun newArray(size: Int): Array<CardNumber?> {
			// Every entry starts as null.
			return arrayOfNulls(size)
		}
	}
}
