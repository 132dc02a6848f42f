/*
 * Holds an ad provider's type and class path as a value; equals, hashCode and toString all use
 * both values plus desc.
 */
package ads.provider

class AdProviderEntity(
    val providerType: String,
    val classPath: String
) {
    /**
     * Always the same string as classPath, so it cannot make two otherwise equal entities differ.
     */
    val desc: String = classPath

    override fun hashCode(): Int {
        var result = providerType.hashCode()
        result = 31 * result + classPath.hashCode()
        result = 31 * result + desc.hashCode()
        return result
    }

    override fun toString(): String =
        "AdProviderEntity(providerType=$providerType, classPath='$classPath', desc='$desc')"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdProviderEntity) return false
        if (providerType != other.providerType) return false
        if (classPath != other.classPath) return false
        if (desc != other.desc) return false
        return true
    }
}
