/*
 * Represents an array type whose elements have a given reflective Type, and names it as the
 * component's string form followed by brackets.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type

import kotlin.ExperimentalStdlibApi
import kotlin.reflect.typeToString

@ExperimentalStdlibApi
class GenericArrayTypeImpl(private val componentType: Type) : GenericArrayType {
    override fun getGenericComponentType(): Type {
        return componentType
    }

    override fun getTypeName(): String {
        return "${typeToString(componentType)}[]"
    }

    /**
     * Any GenericArrayType with an equal component counts as equal, and hashCode uses only the
     * component, so equal instances hash alike.
     */
    override fun equals(other: Any?): Boolean {
        return other is GenericArrayType && componentType == other.genericComponentType
    }

    override fun hashCode(): Int {
        return componentType.hashCode()
    }

    override fun toString(): String {
        return typeName
    }
}
