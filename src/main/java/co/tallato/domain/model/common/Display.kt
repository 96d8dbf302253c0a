package co.tallato.domain.model.common

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * What an MVVM screen shows in place of (or as) its content: the content, a loading state or an error
 * state with a button.
 */
sealed class Display {

    sealed class EmptyState : Display() {

        object ShowContent : EmptyState()

        data class Loading(@DrawableRes val drawable: Int, @StringRes val title: Int) : EmptyState()

        data class Error(
            @DrawableRes val errorImageDrawable: Int,
            @StringRes val errorTextTitle: Int,
            @StringRes val errorTextContent: Int?,
            @StringRes val errorButtonText: Int
        ) : EmptyState()
    }
}
