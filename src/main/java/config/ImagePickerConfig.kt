package config

/** How the image picker is to be opened: its title and how many images may be picked. */
data class ImagePickerConfig(val title: String? = null, val limit: Int = 1)
