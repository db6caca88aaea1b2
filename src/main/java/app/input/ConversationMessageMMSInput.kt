/*
 * Describes one media attachment of a conversation message and is nested inside
 * ConversationMessageInput's media list. The marshaller writes fields in a fixed order, converts
 * type to its rawValue string and hands customerContactDetails to the CustomerInput marshaller.
 * Every optional field follows the same rule: an absent Input omits the key, and a defined one
 * writes its value even when that value is null. equals, hashCode and toString cover all eight
 * fields.
 */
package app.input

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.raltafen.chalkboard.type.ConversationMessageMMSType

/**
 * One media attachment. fileKey and type are required and always written. The other six fields
 * default to an undefined Input and are skipped unless set.
 */
class ConversationMessageMMSInput(
    fileKey: String,
    type: ConversationMessageMMSType,
    customerContactDetails: Input<CustomerInput?> = Input.absent(),
    name: Input<String?> = Input.absent(),
    size: Input<Double?> = Input.absent(),
    length: Input<Int?> = Input.absent(),
    width: Input<Int?> = Input.absent(),
    height: Input<Int?> = Input.absent(),
) : InputType {

    val fileKey: String

    val type: ConversationMessageMMSType

    val customerContactDetails: Input<CustomerInput?>

    val name: Input<String?>

    /**
     * size is a Double while length, width and height are Int, so each is written with the
     * matching writeDouble or writeInt call.
     */
    val size: Input<Double?>

    val length: Input<Int?>

    val width: Input<Int?>

    val height: Input<Int?>

    init {
        this.fileKey = fileKey
        this.type = type
        this.customerContactDetails = customerContactDetails
        this.name = name
        this.size = size
        this.length = length
        this.width = width
        this.height = height
    }

    override fun marshaller(): InputFieldMarshaller {
        return InputFieldMarshaller.invoke { writer ->
            writer.writeString("fileKey", fileKey)
            writer.writeString("type", type.rawValue)
            if (customerContactDetails.defined) {
                val contactDetails = customerContactDetails.value
                // When the Input is defined but holds null, the safe call yields null and
                // writeObject receives a null marshaller, so the key is written with no nested
                // object.
                writer.writeObject("customerContactDetails", contactDetails?.marshaller())
            }
            if (name.defined) {
                writer.writeString("name", name.value)
            }
            if (size.defined) {
                writer.writeDouble("size", size.value)
            }
            if (length.defined) {
                writer.writeInt("length", length.value)
            }
            if (width.defined) {
                writer.writeInt("width", width.value)
            }
            if (height.defined) {
                writer.writeInt("height", height.value)
            }
        }
    }

    /**
     * Equality requires all eight fields to match, checked in declaration order; the first
     * mismatch returns false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ConversationMessageMMSInput) {
            return false
        }
        if (this.fileKey != other.fileKey) {
            return false
        }
        if (this.type != other.type) {
            return false
        }
        if (this.customerContactDetails != other.customerContactDetails) {
            return false
        }
        if (this.name != other.name) {
            return false
        }
        if (this.size != other.size) {
            return false
        }
        if (this.length != other.length) {
            return false
        }
        if (this.width != other.width) {
            return false
        }
        if (this.height != other.height) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies the running value by 31 and adds the next field's hash, across all
        // eight fields in declaration order. For example, if fileKey hashed to 1 and type to 2,
        // the first step gives 1 * 31 + 2 = 33, which is then multiplied by 31 before the
        // customerContactDetails hash is added.
        return (
            (
                (
                    (
                        (
                            (
                                (
                                    this.fileKey.hashCode() * 31 +
                                    this.type.hashCode()
                                ) * 31 +
                                this.customerContactDetails.hashCode()
                            ) * 31 +
                            this.name.hashCode()
                        ) * 31 +
                        this.size.hashCode()
                    ) * 31 +
                    this.length.hashCode()
                ) * 31 +
                this.width.hashCode()
            ) * 31 +
            this.height.hashCode()
        )
    }

    /**
     * Optional fields are concatenated as Input objects, not as unwrapped values.
     */
    override fun toString(): String {
        return ("ConversationMessageMMSInput(" +
            "fileKey=" + this.fileKey + ", " +
            "type=" + this.type + ", " +
            "customerContactDetails=" + this.customerContactDetails + ", " +
            "name=" + this.name + ", " +
            "size=" + this.size + ", " +
            "length=" + this.length + ", " +
            "width=" + this.width + ", " +
            "height=" + this.height +
            ")")
    }
}
