/*
 * Supplies an ActivityResolver that Toothpick builds from an Android Context.
 */
package ru.fenvinor.core.resolver.impl

import android.content.Context

import app.common.core.resolver.ActivityResolver

import toothpick.InjectConstructor

@InjectConstructor
class ActivityResolverImpl(
    context: Context,
) : ActivityResolver
