package com.jalverel.helpontour.data.models

/**
 * Only used as a type so far; no field of it is read.
 */
class Image
