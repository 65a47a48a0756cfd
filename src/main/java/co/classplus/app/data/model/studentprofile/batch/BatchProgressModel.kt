/*
 * Immutable holder for a batch's name, progress, type, code and active flag.
 */
package co.classplus.app.data.model.studentprofile.batch

class BatchProgressModel(
    val name: String,
    val progress: Int,
    val type: Int,
    val code: String,
    val isActive: Boolean
)
