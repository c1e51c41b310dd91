package app.polygon.lambdas

import androidx.compose.runtime.MutableState

/**
 * Text-change callback that stores the new text in the captured editable name or remark state.
 */
class EditableTextSetter constructor(val state: MutableState<String>, val kind: Int) : Function1<String, Unit> {
    override operator fun invoke(text: String) {
        // kind is never read; the text is stored unchanged, with no length limit.
        state.value = text;
    }
}
