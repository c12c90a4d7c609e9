/*
 * Lays out the comments screen: a list filling the free height, with a loading spinner over it,
 * then the mention picker and the comment input pinned below. MentionPickerView rebuilds a row of
 * tappable names on each update and reports the chosen name. CommentInputView sends text edits,
 * cursor moves, send taps and reply-bar dismissals to callbacks set by the caller, and lets the
 * caller replace part of the text. CommentsView itself controls keyboard focus on the input.
 */
package com.jalverel.helpontour.presentation.legacy.modules.CommunityBoard.Comments.Views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalverel.helpontour.core.Utils
import com.jalverel.helpontour.core.extensions.hexToColor
import com.jalverel.helpontour.data.configuration.models.ArtistConfig
import com.jalverel.helpontour.data.configuration.models.CommentsScreen
import com.jalverel.helpontour.data.configuration.models.contentColor

/**
 * The comments, newest at the bottom, above the mention picker and the input.
 */
class CommentsView(context: Context, config: CommentsScreen) : LinearLayout(context) {
    val recyclerView = RecyclerView(context).apply {
        // With reverseLayout on, item 0 sits at the bottom and later positions stack upward from
        // it.
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, true)
    }
    private val progressBar = ProgressBar(context).apply { visibility = GONE }
    val mentionPicker = MentionPickerView(context).apply { visibility = GONE }
    val inputView = CommentInputView(context)

    init {
        orientation = VERTICAL
        // The frame gets height 0 and weight 1, so it takes whatever height the picker and input
        // leave. The spinner sits centered over the list.
        addView(FrameLayout(context).apply {
            addView(recyclerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(progressBar, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        }, LayoutParams(MATCH_PARENT, 0, 1f))
        addView(mentionPicker, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addView(inputView, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    fun setProgressBarVisible(visible: Boolean) {
        progressBar.visibility = if (visible) VISIBLE else GONE
    }

    fun setFocusToInputView() {
        // Focus comes first; the soft keyboard is then asked for. If the system service is not an
        // InputMethodManager, the cast gives null and no keyboard is requested.
        inputView.editText.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
            ?.showSoftInput(inputView.editText, 0)
    }

    fun resignFocus() {
        // Clearing focus first means the input loses its cursor along with the keyboard.
        inputView.editText.clearFocus()
        Utils.hideKeyboard(context, inputView.editText)
    }
}

/**
 * The names that match the mention being typed; a tap picks one.
 */
class MentionPickerView(context: Context) : LinearLayout(context) {
    /**
     * Holds one TextView per name and is emptied on every update.
     */
    private val names = LinearLayout(context).apply { orientation = VERTICAL }
    /**
     * Visible from the start until setLoadingMode(false) is called.
     */
    private val progressBar = ProgressBar(context)
    private var onNameSelected: ((String) -> Unit)? = null

    init {
        orientation = VERTICAL
        addView(progressBar)
        addView(names)
    }

    fun setMentionNames(mentionNames: List<String>) {
        // Each call replaces the previous names. An empty list leaves no rows but does not hide
        // the picker; visibility is up to the caller.
        names.removeAllViews()
        mentionNames.forEach { name ->
            names.addView(TextView(context).apply {
                text = name
                setTextColor(ArtistConfig.shared.contentColor)
                setPadding(32, 16, 32, 16)
                // The callback is read at tap time, so a listener set after the rows were built
                // still receives the tap. Before any listener is set, a tap does nothing.
                setOnClickListener { onNameSelected?.invoke(name) }
            })
        }
    }

    fun setLoadingMode(isLoading: Boolean) {
        progressBar.visibility = if (isLoading) VISIBLE else GONE
    }

    fun setOnNameSelected(onNameSelected: (String) -> Unit) {
        this.onNameSelected = onNameSelected
    }
}

/**
 * The text field with its send button, and the "replying to" line above them while a reply is written.
 */
class CommentInputView(context: Context) : LinearLayout(context) {
    /**
     * These four callbacks stay null until their setters run. Events before then are dropped.
     */
    private var onInputTextChanged: ((String) -> Unit)? = null
    private var onInputTextSelectionChanged: ((Int, Int) -> Unit)? = null
    private var onSend: (() -> Unit)? = null
    private var onDismissReplyTo: (() -> Unit)? = null

    private val replyToLabel = TextView(context).apply { setTextColor(ArtistConfig.shared.contentColor) }
    private val replyToBar = LinearLayout(context).apply {
        visibility = GONE
        // Width 0 with weight 1 lets the label take the free width and keeps the ✕ at the end.
        addView(replyToLabel, LayoutParams(0, WRAP_CONTENT, 1f))
        addView(TextView(context).apply {
            text = "✕"
            setTextColor(ArtistConfig.shared.contentColor)
            // The ✕ only calls back and does not hide the bar. The caller must call dismissReplyTo
            // to hide it.
            setOnClickListener { onDismissReplyTo?.invoke() }
        })
    }
    val editText = object : EditText(context) {
        override fun onSelectionChanged(selStart: Int, selEnd: Int) {
            super.onSelectionChanged(selStart, selEnd)
            // Runs for every cursor or selection move, including the ones caused by typing and by
            // replaceInputTextValue. The safe call covers moves that happen before a listener
            // exists.
            onInputTextSelectionChanged?.invoke(selStart, selEnd)
        }
    }.apply {
        hint = "Write a comment"
        setTextColor(ArtistConfig.shared.postWithComments.inputFieldConfig.textLabel.color.hexToColor())
        setHintTextColor(ArtistConfig.shared.contentColor)
    }
    val sendButton = Button(context).apply { text = "Send"; setOnClickListener { onSend?.invoke() } }

    init {
        orientation = VERTICAL
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Sends the whole current text after each edit, including edits made through
                // replaceInputTextValue.
                onInputTextChanged?.invoke(s.toString())
            }
        })
        addView(replyToBar, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        addView(LinearLayout(context).apply {
            addView(editText, LayoutParams(0, WRAP_CONTENT, 1f))
            addView(sendButton)
        }, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
    }

    fun setSendButtonEnabled(enabled: Boolean) {
        sendButton.isEnabled = enabled
    }

    fun setInputTextEnabled(enabled: Boolean) {
        editText.isEnabled = enabled
    }

    /**
     * Puts value in place of the characters in range and the cursor after it.
     */
    fun replaceInputTextValue(value: String, range: IntRange) {
        // IntRange is inclusive, so last + 1 is the exclusive end. For "hi @jo" with range 3..5
        // and value "@john ", the text becomes "hi @john " and the cursor moves to 3 + 6 = 9. An
        // empty range such as 3..2 inserts at 3.
        editText.text.replace(range.first, range.last + 1, value)
        editText.setSelection(range.first + value.length)
    }

    fun displayReplyTo(userName: String) {
        replyToLabel.text = "Replying to $userName"
        // Showing the bar does not clear the input text.
        replyToBar.visibility = VISIBLE
    }

    fun dismissReplyTo() {
        // Only hides the bar. The label keeps its last text until displayReplyTo runs again.
        replyToBar.visibility = GONE
    }

    fun setOnInputTextChanged(onInputTextChanged: (String) -> Unit) {
        this.onInputTextChanged = onInputTextChanged
    }

    fun setOnInputTextSelectionChanged(onInputTextSelectionChanged: (Int, Int) -> Unit) {
        this.onInputTextSelectionChanged = onInputTextSelectionChanged
    }

    fun setOnSend(onSend: () -> Unit) {
        this.onSend = onSend
    }

    fun setOnDismissReplyTo(onDismissReplyTo: () -> Unit) {
        this.onDismissReplyTo = onDismissReplyTo
    }
}
