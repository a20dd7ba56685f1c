/*
 * Declares no members of its own, so it behaves exactly like the androidx FileProvider it extends.
 */
package com.meldavel.files_cleaner.model;

import androidx.core.content.FileProvider;

public class GenericFileProvider
        extends FileProvider
{
}
