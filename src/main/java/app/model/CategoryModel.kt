package app.model

/** A satellite category: its name and its N2YO category number. */
data class CategoryModel(val name: String, val cat: Int)
