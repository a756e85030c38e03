/*
 * Carries three navigation arguments, an id, an array of ProductInfo and a ScanType, and converts
 * them to and from an Android Bundle under the keys "id", "products" and "scanType". toBundle
 * writes them, and fromBundle reads them back, throwing IllegalArgumentException when a key is
 * absent or holds null. equals, hashCode and toString are overridden so that the products array is
 * compared, hashed and printed by its contents rather than by reference.
 */
package unnamed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable
import nl.quavivan.ecoScan.domain.scans.models.ProductInfo
import nl.quavivan.ecoScan.domain.scans.models.ScanType

/**
 * Arguments container for the waste container advice fragment.
 */
public data class WasteContainerAdviceFragmentArgs(
  public val id: Long,
  public val products: Array<ProductInfo>,
  public val scanType: ScanType,
) : NavArgs {
  /**
   * Converts this args object to a [android.os.Bundle].
   */
  @Suppress(
      "CAST_NEVER_SUCCEEDS",
      "SuspiciousCollectionReassignment"
  )
  public fun toBundle(): Bundle {
    val __result = Bundle()
    __result.putLong("id", this.id)
    __result.putParcelableArray("products", this.products)
    // The choice depends only on the ScanType class, so every call takes the same branch; an enum
    // ScanType that is not Parcelable is written through putSerializable, because Java enums are
    // Serializable.
    if (Parcelable::class.java.isAssignableFrom(ScanType::class.java)) {
      __result.putParcelable("scanType", this.scanType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(ScanType::class.java)) {
      __result.putSerializable("scanType", this.scanType as Serializable)
    } else {
      throw UnsupportedOperationException(ScanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    return __result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is WasteContainerAdviceFragmentArgs) return false
    if (this.id != other.id) return false
    if (!this.products.contentEquals(other.products)) return false
    if (this.scanType != other.scanType) return false
    return true
  }

  override fun hashCode(): Int {
    var __result = 0
    // Each field is folded in as 31 times the running value plus its hash; with id 1, which hashes
    // to 1, a products hash of 2 and a scanType hash of 3, the result is 1, then 33, then 1026.
    __result = 31 * __result + this.id.hashCode()
    __result = 31 * __result + (products.contentHashCode())
    __result = 31 * __result + (scanType.hashCode())
    return __result
  }

  override fun toString(): String {
    return "WasteContainerAdviceFragmentArgs(" +
        "id=" + id +
        ", products=" + products.contentToString() +
        ", scanType=" + scanType +
        ")"
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): WasteContainerAdviceFragmentArgs {
      // Setting the class loader first lets the bundle rebuild ProductInfo and ScanType objects
      // when their values are read below.
      bundle.classLoader = WasteContainerAdviceFragmentArgs::class.java.classLoader
      val __id : Long
      if (bundle.containsKey("id")) {
        __id = bundle.getLong("id")
      } else {
        throw IllegalArgumentException("Required argument \"id\" is missing and does not have an android:defaultValue")
      }
      val __products : Array<ProductInfo>?
      if (bundle.containsKey("products")) {
        val products = bundle.getParcelableArray("products")
        if (products != null) {
          // getParcelableArray yields plain Parcelable elements, so each one is cast to
          // ProductInfo, and an element of any other type throws ClassCastException.
          __products = products.map { it as ProductInfo }.toTypedArray()
        } else {
          __products  = null
        }
      } else {
        throw IllegalArgumentException("Required argument \"products\" is missing and does not have an android:defaultValue")
      }
      // A key that is present but holds null passes the containsKey check above and is rejected
      // only here.
      if (__products == null) {
        throw IllegalArgumentException("Argument \"products\" is marked as non-null but was passed a null value.")
      }
      val __scanType : ScanType?
      if (bundle.containsKey("scanType")) {
        if (Parcelable::class.java.isAssignableFrom(ScanType::class.java) ||
            Serializable::class.java.isAssignableFrom(ScanType::class.java)) {
          // bundle.get returns an untyped value, and the nullable cast lets a stored null through
          // so that the check below can reject it.
          __scanType = bundle.get("scanType") as ScanType?
        } else {
          throw UnsupportedOperationException(ScanType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scanType\" is missing and does not have an android:defaultValue")
      }
      if (__scanType == null) {
        throw IllegalArgumentException("Argument \"scanType\" is marked as non-null but was passed a null value.")
      }
      return WasteContainerAdviceFragmentArgs(__id, __products, __scanType)
    }
  }
}
