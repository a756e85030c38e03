/*
 * Forwards a product-improvement message with its scan mode, id and email to the advices
 * repository, and wraps the repository's answer through backgroundData.
 */
package unnamed

import androidx.lifecycle.LiveData
import nl.dalsatra.android.core.extensions.Result

class ImproveProductUseCase(private val advicesRepository: AdvicesRepository) {
    fun improveProduct(
        functionality: ScanMode,
        uniqueId: String,
        email: String,
        message: String
    ): LiveData<Result<Boolean>> {
        return backgroundData {
            advicesRepository.improveProduct(
                functionality,
                uniqueId,
                email,
                message
            )
        }
    }
}
