package app.input

import com.raltafen.chalkboard.type.CustomType
import app.codec.j_2
import app.codec.k_2
import v8.d_2
import v8.e_2

data class CustomerFilterByListInput(
	val in_: j_2<List<String>> = j_2(null, false),

	val nin: j_2<List<String>> = j_2(null, false)
) : k_2 {
	override fun a(): d_2 {
		return d_2 { writer ->
			if (in_.b) {
				writer.f("in", if (in_.a == null) null else object : e_2.b_2 {
					override fun a(listItemWriter: e_2.a_2) {
						for (item in in_.a!!) {
							listItemWriter.a(CustomType.ID, item)
						}
					}

				})
			}
			if (nin.b) {
				writer.f("nin", if (nin.a == null) null else object : e_2.b_2 {
					override fun a(listItemWriter: e_2.a_2) {
						for (item in nin.a!!) {
							listItemWriter.a(CustomType.ID, item)
						}
					}

				})
			}
		}
	}
}
