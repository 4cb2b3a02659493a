package app.model

/** A satellite category: its name and its category number in the satellites-above request. */
data class CategoryModel(val name: String, val cat: Int)
